/*
 * Renders the trust-options screen as a stateless Compose function: a toolbar showing the response
 * title, then an area whose loading, content or retry view is chosen by uiState.lceState. Every
 * user interaction (back, retry, item tap) is forwarded as a TrustOptionsAction through the single
 * onAction callback, so the caller owns all state and navigation. The content view draws one
 * banner per response item, the loading view draws a fixed set of shimmer placeholders, and a
 * preview renders the screen with mock data in the Tele2 theme.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse

/**
 * Number of placeholder rows drawn while loading; it does not depend on how many items the
 * response will later contain.
 */
private const val SHIMMER_ITEMS_COUNT = 2

@Composable
internal fun TrustOptionsScreen(
    uiState: TrustOptionsUiState,
    onAction: (TrustOptionsAction) -> Unit,
) {
    // The toolbar title is read from trustOptionsResponse in every LCE state, so the ui state must
    // hold a response object even before data has loaded.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = uiState.trustOptionsResponse.title,
                onBackClick = { onAction(TrustOptionsAction.OnBackButtonClicked) },
                modifier = Modifier.testTagAsId("TrustOptionsScreenToolbarWidget"),
                elevation = 0.dp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // lceState alone picks which slot is shown; a tap on the widget's button is passed on
            // as OnRetryClicked rather than handled here.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(TrustOptionsAction.OnRetryClicked)
                },
                loadingContent = {
                    TrustOptionsScreenShimmer()
                },
                content = {
                    Content(uiState, onAction)
                }
            )
        }
    }
}

@Composable
private fun Content(
    uiState: TrustOptionsUiState,
    onAction: (TrustOptionsAction) -> Unit
) {
    // Gap between consecutive banners; the column adds it only between items, not before the first
    // or after the last.
    val verticalSpacing = LocalAppThemeV3.current.spacing.brandSpace400

    val topPadding = LocalAppThemeV3.current.spacing.brandSpace200

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.Start
    ) {
       // Banners follow the order of the items list; an empty list leaves an empty column under
       // the toolbar.
       uiState.trustOptionsResponse.items.forEach {
           // The whole banner and its trailing icon both send OnItemClicked with the same item, so
           // the handler receives one action type either way. Padding is applied before
           // clickableRipple, so the ripple and tap area exclude the horizontal inset. The test
           // tag embeds the item code, so items with duplicate codes share one tag.
           BannerWrapper(
               item = DataContentItem(
                   title = it.title,
                   description = it.subtitle
               ),
               color =  BannerWrapperDefaults.Color.Inverse,
               content =  {
                    RightIcon(
                        onClick = { onAction(TrustOptionsAction.OnItemClicked(it)) }
                    )
                },
               modifier =  Modifier
                   .testTagAsId("TrustOptionsScreenOptionItem${it.code}")
                   .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                   .clickableRipple {
                       onAction(TrustOptionsAction.OnItemClicked(it))
                   }
           )
       }
    }
}

@Composable
internal fun TrustOptionsScreenShimmer() {
    val horizontalPadding = LocalAppThemeV3.current.spacing.brandSpace500
    val verticalSpacing = LocalAppThemeV3.current.spacing.brandSpace400
    val borderRadius = LocalAppThemeV3.current.borderRadius.brandBorderRadius300

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("TrustOptionsScreenShimmer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(SHIMMER_ITEMS_COUNT) {
            // Each placeholder is 80dp tall plus a bottom gap, so two rows take 2 × (80dp +
            // verticalSpacing). Clipping before shimmerEffect keeps the shimmer inside the rounded
            // corners.
            Box(
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding, bottom = verticalSpacing)
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(RoundedCornerShape(borderRadius))
                    .shimmerEffect()
            )
        }
    }
}


@Preview(widthDp = 360, heightDp = 800)
@Composable
private fun TrustOptionsScreenTele2Preview() {
    Tele2AppTheme {
        TrustOptionsScreen(
            uiState = mockUiState(),
            onAction = { }
        )
    }
}

/**
 * Uses LCEState.Content so the preview goes straight to the list, with one item to show the banner
 * layout.
 */
internal fun mockUiState(): TrustOptionsUiState {
    return TrustOptionsUiState(
        lceState = LCEState.Content,
        trustOptionsResponse = TrustOptionsResponse(
            title = "При нуле",
            items = listOf(
                TrustOptionsResponse.TrustOptionItem(
                    code = "trustPayments",
                    title = "Доверительный платеж",
                    subtitle = "Выручит, если срочно нужен баланс"
                )
            )
        )
    )
}
