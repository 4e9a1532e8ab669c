package kz.zalvafen.auth.impl.presentation.screen.enter.password

import androidx.compose.runtime.Composable

/**
 * A single shared object, so the default screen lambda is created once and reused.
 */
internal object ComposableSingletonsEnterPasswordScreenKt {
    // Screen in its default state with a no-op action handler
    val defaultScreenContent: @Composable () -> Unit = {
        val state = EnterPasswordUiState()
        EnterPasswordScreen(
            uiState = state,
            onAction = {},
        )
    }
}
