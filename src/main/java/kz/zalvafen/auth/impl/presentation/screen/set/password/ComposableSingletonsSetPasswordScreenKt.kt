/*
 * Holds two composable lambdas, each drawing SetPasswordScreen with a default SetPasswordUiState
 * and an onAction handler that ignores every action.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSetPasswordScreenKt {

    @JvmField
    val tele2PreviewContent: @Composable () -> Unit = {
        val state = SetPasswordUiState()

        SetPasswordScreen(
            uiState = state,
            onAction = {},
        )
    }
    @JvmField
    val talreviaPreviewContent: @Composable () -> Unit = {
        val state = SetPasswordUiState()

        SetPasswordScreen(
            uiState = state,
            onAction = {},
        )
    }
}
