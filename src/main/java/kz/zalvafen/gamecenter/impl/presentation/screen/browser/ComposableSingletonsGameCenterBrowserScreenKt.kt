/*
 * Holds a composable lambda for previews. It renders the browser screen with an example URL, the
 * content state and a handler that does nothing.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal val gameCenterBrowserScreenPreview: @Composable () -> Unit = {
    GameCenterBrowserScreen(
        uiState = GameCenterBrowserUiState(
            url = "https://example.com",
            lceState = LCEState.Content
        ),
        onAction = {}
    )
}
