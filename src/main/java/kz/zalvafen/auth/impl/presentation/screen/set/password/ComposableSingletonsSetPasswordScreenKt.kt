package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.runtime.Composable

/**
 * Both lambdas render the screen with a default SetPasswordUiState, and every action is ignored.
 */
internal object ComposableSingletonsSetPasswordScreenKt {

    @JvmField
    val lambda558064957: @Composable () -> Unit = {
        val state = SetPasswordUiState()

        SetPasswordScreen(
            uiState = state,
            onAction = {},
        )
    }
    @JvmField
    val lambda1675703859: @Composable () -> Unit = {
        val state = SetPasswordUiState()

        SetPasswordScreen(
            uiState = state,
            onAction = {},
        )
    }
}
