package kz.talrevia.csi.impl.advice.presentation

import androidx.compose.runtime.Composable

// Sample screen content with a pre-filled, sendable message
private val adviceScreenSample: @Composable () -> Unit = {
    AdviceScreen(
        uiState = AdviceUiState(
            value = "Плохой интернет и в целом в приле не пускает при авторизации...",
            isEnabled = true,
        ),
        onAction = {},
    )
}
