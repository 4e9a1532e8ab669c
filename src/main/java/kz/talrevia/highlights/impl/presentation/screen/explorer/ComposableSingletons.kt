/*
 * Holds two composable lambdas as properties of a singleton object, so every caller gets the same
 * lambda instance rather than a new one. One renders the explorer screen with a default
 * HighlightsExplorerUiState and a no-op action handler; the other draws a full-size loading
 * spinner coloured from LocalAppThemeV3.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletons {

    val explorerScreenLambda: @Composable () -> Unit =
        @Composable {
            // Because onAction is empty, interactions with this screen instance trigger nothing.
            HighlightsExplorerScreen(
                uiState = HighlightsExplorerUiState(),
                onAction = {},
            )
        }

    val loadingWidgetLambda: @Composable () -> Unit =
        @Composable {
            LoadingStateWidget(
                modifier = Modifier
                    .testTagAsId("HighlightsExplorerLoadingWidget")
                    .fillMaxSize(),
                size = 40.dp,
                color = LocalAppThemeV3.color.coreTeleportColorGray6,
                strokeWidth = 4.dp,
            )
        }
}
