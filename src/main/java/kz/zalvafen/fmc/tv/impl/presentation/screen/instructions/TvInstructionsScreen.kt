/*
 * Renders the TV instructions screen from a TvInstructionsUiState and sends user intents back
 * through a single onAction callback. The top-level composable wraps a Scaffold whose toolbar
 * appears only once lceState is Content. It hands the body to LCEStateWidget, which picks between
 * a shimmer skeleton, an error slot and the content list. The skeleton draws its own back arrow so
 * the user can leave before the real toolbar exists. The content list shows the subtitle and an
 * HTML description whose link taps are split by host into store links and other links.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Holds no state of its own: what it shows comes from uiState.lceState, and back, reload and link
 * events leave only through onAction.
 */
@Composable
fun TvInstructionScreen(
    uiState: TvInstructionsUiState, onAction: (TvInstructionsAction) -> Unit
) {
    Scaffold(
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant, topBar = {
            if (uiState.lceState is LCEState.Content) {
                // Absent in the loading and error states, so the title shows only after content
                // arrives; the loading skeleton draws its own back arrow to cover that gap.
                ToolbarWidget(
                    title = uiState.title,
                    onBackClick = { onAction(TvInstructionsAction.OnBackClick) },
                    elevation = 0.dp,
                    modifier = Modifier.testTagAsId("TvInstructionScreenToolbarWidget")
                )
            }
        }, content = { paddingValues ->
            Box(modifier = Modifier
                .testTagAsId("TvInstructionScreenLCEStateWidget")
                .fillMaxSize()
                .padding(paddingValues), contentAlignment = Alignment.TopStart) {
                // The error slot draws nothing of its own here; its lambda only sends
                // OnReloadPage.
                LCEStateWidget(
                    state = uiState.lceState, loadingContent = {
                        TvInstructionScreenLoadingState(
                            onAction = onAction
                        )
                    }, errorContent = { onAction(TvInstructionsAction.OnReloadPage) }, content = {
                        TvInstructionScreenContentState(
                            state = uiState, onAction = onAction
                        )
                    })
            }
        })
}

/**
 * Skeleton shaped like the loaded screen: a toolbar row, then shimmer blocks standing in for the
 * subtitle and the description.
 */
@Composable
private fun TvInstructionScreenLoadingState(onAction: (TvInstructionsAction) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("TvInstructionScreenLoadingState")
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 56.dp)
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400), verticalAlignment = Alignment.CenterVertically
        ) {
            // Stands in for the toolbar's back button, which is not composed while loading, and
            // sends the same OnBackClick action so leaving works before content loads.
            IconWidget(
                painter = painterResource(R.drawable.arrow_backward), background = IconBackground.NoBackground(
                    size = NoBackgroundIconSize.Small
                ), colorFilter = ColorFilter.tint(LocalContentColor.current),
                onClick = { onAction(TvInstructionsAction.OnBackClick) },
                modifier = Modifier.testTagAsId("TvInstructionScreenLoadingStateToolbarWidgetNavigationIcon")
            )
            Spacer(modifier = Modifier.width(width = LocalAppThemeV3.spacing.brandSpace800))
            // Shimmer placeholder for the toolbar title.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(71.dp)
                    .shimmerEffect()
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .shimmerEffect()
        )
        // Padding comes after height, so the shimmer fills 260.dp minus brandSpace600 above and
        // below, and that padding shows as blank gaps around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace600)
                .shimmerEffect()
        )
        // Same order here: the box is 120.dp tall with bottom padding only, so the gap sits
        // beneath the shimmer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace600)
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .shimmerEffect()
        )
    }
}

/**
 * Lazy list with two fixed items: the subtitle, then the HTML description.
 */
@Composable
private fun TvInstructionScreenContentState(
    state: TvInstructionsUiState, onAction: (TvInstructionsAction) -> Unit, modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .testTagAsId("TvInstructionScreenContentStateLazyColumn")
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        item(content = {
            Text(
                text = state.subtitle, style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseDefault, modifier = Modifier
                    .testTagAsId("TvInstructionScreenContentStateTextSubtitle")
                    .fillMaxWidth()
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        })
        // uriHandler is read here in composable scope because a CompositionLocal cannot be read
        // inside the non-composable click lambda below.
        item(content = {
            val uriHandler = LocalUriHandler.current
            HtmlText(
                text = state.description, style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseSecondary, onLinkClick = { url ->
                    val baseUrl = Uri.parse(url).host
                    // Store links are reported and opened right away; other links go to the action handler only
                    if (baseUrl != null && (baseUrl == APP_STORE_BASE_URL || baseUrl == PLAY_MARKET_BASE_URL)) {
                        onAction(TvInstructionsAction.OnPlatformMarketLinkClick(url))
                        uriHandler.openUri(url)
                    } else {
                        onAction(TvInstructionsAction.OnLinkClick(url))
                    }
                }, modifier = Modifier
                    .testTagAsId("TvInstructionScreenContentStateHtmlTextDescription")
                    .fillMaxSize()
            )
        })
    }
}

/**
 * Compared with == against the parsed Uri host, so only these exact host strings count as store
 * links.
 */
private const val PLAY_MARKET_BASE_URL = "play.google.com"
private const val APP_STORE_BASE_URL = "apps.apple.com"
