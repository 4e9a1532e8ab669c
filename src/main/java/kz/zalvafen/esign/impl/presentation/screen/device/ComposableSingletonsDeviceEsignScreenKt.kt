package kz.zalvafen.esign.impl.presentation.screen.device

import androidx.compose.runtime.Composable

// Screen content with the default state and a no-op action handler.
internal val deviceEsignScreenContent: @Composable () -> Unit = {
    DeviceEsignScreen(DeviceEsignUiState(), {})
}
