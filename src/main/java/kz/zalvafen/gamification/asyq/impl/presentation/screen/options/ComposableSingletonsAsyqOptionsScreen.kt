/*
 * Holds a composable lambda that draws the options screen with a default UI state and an action
 * handler that ignores every action.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal val ComposableSingletonsAsyqOptionsScreen: @Composable () -> Unit = {
    AsyqOptionsScreen(
        uiState = AsyqOptionsUiState(),
        onAction = {},
        snackbarHostState = remember {
            SnackbarHostState()
        },
    )
}
