/*
 * Draws the resolver screen as a scaffold with a toolbar above a body that shows either a shimmer
 * placeholder or an error status. The composable keeps no state of its own. It reads lceState from
 * the given uiState and turns toolbar back clicks and the error button into
 * AlgaRouteResolverAction values sent to onAction. The preview draws the default state on three
 * devices.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.presentation.widget.shimmer.AlgaShimmerWidget
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Главный экран резолвера.
 *
 * @param uiState состояние экрана.
 * @param onAction обработчик действий которые возникают на экране.
 */
@Composable
fun AlgaRouteResolverScreen(
    uiState: AlgaRouteResolverUiState,
    onAction: (AlgaRouteResolverAction) -> Unit,
) {
    // Toolbar elevation is zero. The background color is read from LocalAppThemeV3 during
    // composition, so it follows whatever theme wraps this screen.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.alga_title),
                onBackClick = {
                    onAction(AlgaRouteResolverAction.OnBackClick)
                },
                modifier = Modifier.testTagAsId(tag = "AlgaRouteResolverToolbarWidget"),
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The `is` check smart-casts lceState so the next line can read its throwable.
                // Every other state, including the default Loading, falls through to the shimmer.
                if (uiState.lceState is LCEState.Error) {
                    // getLCEStateStatus maps the throwable to the status that StatusStateWidget
                    // shows.
                    val status = uiState.lceState.throwable.getLCEStateStatus()
                    // The widget's button sends OnRefreshPageAfterError, and the view model
                    // answers by running the connection check again.
                    StatusStateWidget(
                        state = status,
                        onButtonClick = { onAction.invoke(AlgaRouteResolverAction.OnRefreshPageAfterError) },
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    // The screen never draws loaded content, because the view model leaves by
                    // effects while lceState stays at Loading.
                    AlgaShimmerWidget()
                }
            }
        },
    )
}

/**
 * Each of the three annotations renders the same preview on another device, and the last one also
 * draws the system UI.
 */
@Preview(showBackground = true, device = Devices.PIXEL_4A)
@Preview(showBackground = true, device = Devices.PIXEL_C)
@Preview(showBackground = true, device = Devices.PIXEL_4, showSystemUi = true)
@Composable
private fun AlgaRouteResolverScreenPreview() {
    // Wraps the preview in TalreviaAppThemeV3 so the screen is drawn inside that theme.
    TalreviaAppThemeV3 {
        // The default uiState is Loading, so every preview shows only the shimmer; onAction is a
        // no-op here.
        AlgaRouteResolverScreen(
            uiState = AlgaRouteResolverUiState(),
            onAction = {},
        )
    }
}
