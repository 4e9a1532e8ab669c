/*
 * Builds an IMEI verification screen in Compose from an ImeiVerificationUiState and sends user
 * intents back through a single onAction callback. A Box stacks three layers in drawing order: the
 * LCEStateWidget body (shimmer, error or a lazy list that starts with a banner image), an optional
 * status-bar spacer and a toolbar. A collapsed flag, derived from a remembered LazyListState,
 * chooses the toolbar colours, the status-bar icon effect and whether the spacer appears. The
 * two-button group sits in the Scaffold's bottom bar and only appears in the content state.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import kz.zalvafen.imei.verification.impl.presentation.widget.shimmer.ImeiVerificationShimmer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.imei.verification.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Height used by the toolbar colour logic; the gap between this and the expanded height sets the
 * collapse threshold.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 90.dp
/**
 * Height of the banner box and image, so the banner and this constant must change together.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

@Composable
internal fun ImeiVerificationScreen(
    uiState: ImeiVerificationUiState,
    onAction: (ImeiVerificationAction) -> Unit,
) {
    // Padding for the navigation bar sits on the Scaffold itself, so both the bottom bar and the
    // body end above the system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        bottomBar = {
            if (uiState.lceState is LCEState.Content && !uiState.buttons.isNullOrEmpty()) {
                // Requires both the content state and a buttons list that is neither null nor
                // empty, yet ContentButtons reads only the two title fields, not the list.
                ContentButtons(
                    state = uiState,
                    onAction = onAction,
                )
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            val listState = rememberLazyListState()
            val density = LocalDensity.current
            // Scroll distance after which the top bar is treated as collapsed
            val scrollThreshold = with(density) {
                // Worked number: 180dp minus 90dp is 90dp, which is 180px at density 2.0 and 270px
                // at density 3.0.
                EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
            }
            // derivedStateOf means readers recompose only when the boolean flips, not on every
            // pixel of scroll.
            val isCollapsedState by remember {
                derivedStateOf {
                    // Collapsed when past the first item or when the first item has scrolled
                    // beyond the threshold; at density 2.0, index 0 with offset 200px gives true,
                    // while offset 150px gives false.
                    listState.firstVisibleItemScrollOffset > scrollThreshold ||
                            listState.firstVisibleItemIndex > 0
                }
            }

            // Receives the same collapsed flag that drives the toolbar colours.
            StatusBarIconsColorEffect(isCollapsedState)

            // Loading shows the shimmer, the error state's button dispatches OnRefresh, and the
            // content state renders the list.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { ImeiVerificationShimmer() },
                onButtonClick = { onAction(ImeiVerificationAction.OnRefresh) },
                content = { Content(state = uiState) },
            )
            // Declared after the LCE widget, so inside the Box it draws over the content; its
            // height equals the status-bar inset and gives the area behind the status bar a solid
            // background.
            if (isCollapsedState) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            height = WindowInsets.statusBars
                                .asPaddingValues()
                                .calculateTopPadding(),
                        )
                        .background(
                            color = LocalAppThemeV3.color.backgroundBaseConstant,
                        )
                )
            }
            // Declared last, so it draws above everything else; statusBarsPadding keeps it below
            // the status bar, and both of its colours come from uiState for the current collapsed
            // flag.
            ToolbarWidget(
                title = stringResource(R.string.imei_verification_title),
                modifier = Modifier
                    .testTagAsId("ImeiVerificationTopBarWidget")
                    .statusBarsPadding(),
                onBackClick = { onAction(ImeiVerificationAction.CloseScreen) },
                elevation = 0.dp,
                backgroundColor = uiState.getToolbarBackgroundColor(isCollapsedState),
                contentColor = uiState.getToolbarContentColor(isCollapsedState),
            )
        }
    }
}

@Composable
private fun Content(
    state: ImeiVerificationUiState,
) {
    // Holds three items in order: banner, title, then the HTML description.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ImeiVerificationContent"),
    ) {
        item {
            ImeiVerificationTopBar(
                state = state,
            )
        }
        item {
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    )
                    .testTagAsId("ImeiVerificationTitle"),
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
            )
        }
        item {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("ImeiVerificationDescription"),
                text = state.description,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}

@Composable
private fun ImeiVerificationTopBar(
    state: ImeiVerificationUiState,
    modifier: Modifier = Modifier,
) {
    // Aligns its child to the bottom start; since the image fills the full width and height, the
    // alignment has no visible effect for now.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ImeiVerificationTopBar")
            .height(EXPANDED_TOP_BAR_HEIGHT),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Decorative, so contentDescription is null; the theme background shows wherever the
        // painter draws nothing, for example before the image has loaded.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(state.bannerImage)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("ImeiVerificationTopBarImage")
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun ContentButtons(
    state: ImeiVerificationUiState,
    onAction: (ImeiVerificationAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ImeiVerificationGroupButton")
    ) {
        // Primary opens verification in eGov and secondary opens verification info; both are
        // always enabled, whatever the state.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = state.egovButtonTitle,
                onClick = { onAction(ImeiVerificationAction.OnOpenVerifyInEgov) },
                enabled = true,
            ),
            secondaryButton = GroupButtonItem(
                text = state.infoButtonTitle,
                onClick = { onAction(ImeiVerificationAction.OnOpenVerificationInfo) },
                enabled = true,
            ),
        )
    }
}

@Composable
private fun ImeiVerificationScreenPreviewTele2() {
    // The theme wrapper supplies LocalAppThemeV3, which the screen reads for colours, spacing and
    // typography.
    Tele2AppThemeV3 {
        ImeiVerificationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Uses the default constructor arguments of ImeiVerificationUiState for preview data.
 */
internal fun mockUiState() = ImeiVerificationUiState()
