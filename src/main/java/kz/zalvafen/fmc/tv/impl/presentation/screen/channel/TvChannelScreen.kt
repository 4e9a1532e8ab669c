/*
 * Shows a TV channel detail screen. It wraps the content in a loading/content/error widget, and
 * the content is a Scaffold: a bottom column of buttons built from `state.buttons`, and a
 * scrolling list of banner, title, description, subtitle and terms, with a toolbar drawn over the
 * list. The list's scroll position feeds one boolean, `isScrolledTop`. That boolean switches the
 * status bar icon colour, shows a filler strip the height of the status bar, and picks the toolbar
 * background. Every user event leaves through `onAction` as a `TvChannelAction`, and the only
 * state kept here is the list's scroll state.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry point for the screen. `LCEStateWidget` decides from `uiState.lceState` what to show. A
 * press on that widget's own button becomes `OnActionButtonClicked`. `Content` gets the same state
 * and callback, so it never talks to the widget directly.
 */
@Composable
internal fun TvChannelScreen(
    uiState: TvChannelUiState,
    onAction: (TvChannelAction) -> Unit,
) {
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = {
            onAction(TvChannelAction.OnActionButtonClicked)
        },
        content = {
            Content(
                state = uiState,
                onAction = onAction,
            )
        },
    )
}

@Composable
private fun Content(
    state: TvChannelUiState,
    onAction: (TvChannelAction) -> Unit,
) {
    // The scroll state is created here, not inside the list, so the `derivedStateOf` below can
    // read the first visible item's index and offset.
    val listState = rememberLazyListState()
    // This is a pixel threshold: the gap between the banner height and the collapsed toolbar
    // height. For example, at density 2.0 it is (244 − 56) × 2 = 376 px. It is computed from the
    // current density on each composition, but the `remember` below keeps the value seen in the
    // first composition.
    val scrollProgress = with(LocalDensity.current) {
        EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
    }

    // True once the banner has scrolled past the collapsed toolbar height
    val isScrolledTop by remember {
        // `derivedStateOf` causes recomposition only when the boolean flips, not on every scrolled
        // pixel. While the banner is item 0, the offset decides. At 400 px past a 376 px threshold
        // it is true, and at 100 px it is false. Once any later item is first (index > 0), the
        // banner is fully gone and the result is true whatever the offset.
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > scrollProgress || listState.firstVisibleItemIndex > 0
        }
    }

    Scaffold(
        modifier = Modifier.testTagAsId("TvChannelScreenContent"),
        bottomBar = {
            state.buttons.apply {
                Column(
                    modifier = Modifier
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                        )
                        .navigationBarsPadding()
                        .testTagAsId("TvChannelScreenContentColumn"),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each button's `action` string is used twice: in its test tag, and as the
                    // `url` sent with `OnMainButtonClicked`. Its `enabled` flag only greys out the
                    // button here.
                    forEach { button ->
                        MainButton(
                            modifier = Modifier.testTagAsId("ServiceFeatureScreenMainButton_${button.action}"),
                            text = button.title,
                            enabled = button.enabled,
                            onClick = {
                                onAction(
                                    TvChannelAction.OnMainButtonClicked(
                                        url = button.action,
                                    )
                                )
                            },
                        )
                    }
                }
            }
        },
        content = { paddings ->
            Box(
                modifier = Modifier
                    .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
                    .testTagAsId("TvChannelScreenContentBox")
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Dark icons are requested only once the screen is scrolled, the same moment the
                // status bar strip below gets its constant background. Before that, the banner
                // sits under the status bar.
                StatusBarIconsColorEffect(darkIcons = isScrolledTop)

                // Only the Scaffold paddings are applied, which keeps the last items above the
                // bottom buttons. No status bar inset is added, so the banner starts under the
                // status bar and under the toolbar.
                LazyColumn(
                    modifier = Modifier
                        .testTagAsId("TvChannelScreenLazyColumn")
                        .padding(paddings)
                        .fillMaxSize(),
                    state = listState,
                ) {
                    // The banner is exactly `EXPANDED_TOP_BAR_HEIGHT` tall, and that is why the
                    // scroll threshold is measured from this height. It has no content
                    // description, so accessibility services skip it.
                    item {
                        Image(
                            modifier = Modifier
                                .testTagAsId("TvChannelScreenBanner")
                                .fillMaxWidth()
                                .height(EXPANDED_TOP_BAR_HEIGHT),
                            painter = rememberAsyncImagePainter(model = state.banner),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                    }

                    item {
                        Text(
                            modifier = Modifier
                                .testTagAsId("TvChannelScreenTitleContent")
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                                ),
                            text = state.title,
                            style = LocalAppThemeV3.typography.titleBrandMedium,
                            color = LocalAppThemeV3.color.textBaseDefault,
                        )
                    }

                    // The description and the terms go through `HtmlText`, which takes markup. The
                    // title and subtitle are plain `Text`. All four share the same horizontal and
                    // vertical padding.
                    item {
                        HtmlText(
                            modifier = Modifier
                                .testTagAsId("TvChannelScreenDescriptionContent")
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                                ),
                            text = state.description,
                            style = LocalAppThemeV3.typography.bodyRegularMedium,
                            color = LocalAppThemeV3.color.textBaseTertiary,
                        )
                    }
                    item {
                        Text(
                            modifier = Modifier
                                .testTagAsId("TvChannelScreenSubtitleContent")
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                                ),
                            text = state.subtitle,
                            style = LocalAppThemeV3.typography.bodyAccentLarge,
                            color = LocalAppThemeV3.color.textBaseDefault,
                        )
                    }

                    item {
                        HtmlText(
                            modifier = Modifier
                                .testTagAsId("TvChannelScreenTermsContent")
                                .fillMaxWidth()
                                .padding(
                                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                                ),
                            text = state.terms,
                            style = LocalAppThemeV3.typography.bodyRegularMedium,
                            color = LocalAppThemeV3.color.textBaseTertiary,
                        )
                    }
                }
                // This spacer is declared after the list inside the `Box`, so it draws on top of
                // it. It matches the status bar's top inset and covers list content scrolling
                // beneath the status bar. It appears only in the scrolled state.
                if (isScrolledTop) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                            .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
                    )
                }
                // The toolbar is declared last, so it draws above both the list and the spacer.
                // `statusBarsPadding` keeps it below the status bar. The title is left blank. The
                // background comes from the state using the scrolled flag, while the icon colour
                // stays constant in both states.
                ToolbarWidget(
                    title = String.empty,
                    modifier = Modifier
                        .statusBarsPadding()
                        .testTagAsId("ServiceFeatureScreenToolbarWidget"),
                    onBackClick = {
                        onAction(TvChannelAction.OnBackButtonClicked)
                    },
                    elevation = 0.dp,
                    backgroundColor = state.getToolbarBackgroundColor(isToolbarBackgroundIsWhite = isScrolledTop),
                    contentColor = LocalAppThemeV3.color.iconBaseConstant,
                )
            }
        },
    )
}

@Preview
@Composable
private fun TvChannelScreenPreview() {
    Tele2AppThemeV3 {
    }
}

/**
 * The difference between these two heights, 188 dp, is the scroll distance after which the screen
 * counts as scrolled.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp
private val EXPANDED_TOP_BAR_HEIGHT = 244.dp
