/*
 * Renders the route-resolver screen purely from its UI state inside a centred full-size box. An
 * Error state shows a status widget whose retry sends OnRefreshClicked back through onAction.
 * Every other LCEState, Loading included, shows a full-screen loading shimmer.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.tumar.impl.presentation.screen.widget.shimmer.TumarLoadingShimmerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun TumarRouteResolverScreen(
    uiState: TumarRouteResolverUiState,
    onAction: (TumarRouteResolverAction) -> Unit,
) {
    val lceState = uiState.lceState
    Box(
        Modifier
            .fillMaxSize()
            .testTagAsId("TumarScreenContainer"),
        contentAlignment = Alignment.Center,
    ) {
        when (lceState) {
            is LCEState.Error -> {
                // The throwable is mapped to a status for the widget, and reloading is left to
                // whatever handles the OnRefreshClicked action.
                StatusStateWidget(
                    lceState.throwable.getLCEStateStatus(),
                    { onAction(TumarRouteResolverAction.OnRefreshClicked) },
                    Modifier
                        .fillMaxSize()
                        .testTagAsId("TumarScreenErrorWidget")
                )
            }

            else -> {
                // This branch covers every non-error state, so the screen never shows anything but
                // the shimmer unless loading fails.
                TumarLoadingShimmerWidget(
                    Modifier
                        .fillMaxSize()
                        .testTagAsId("TumarScreenLoading")
                )
            }
        }
    }
}

/**
 * The preview uses the default UI state, whose lceState is Loading, so it renders the shimmer
 * branch.
 */
@Composable
@Preview
private fun TumarRouteResolverScreenPreview() {
    TalreviaAppThemeV3 {
        TumarRouteResolverScreen(
            uiState = TumarRouteResolverUiState(),
            onAction = {},
        )
    }
}
