/*
 * Renders the tariff conditions screen from a TariffConditionsUiState and sends every user
 * interaction as a TariffConditionsAction through a single onAction callback.
 * TariffConditionsScreen owns a LazyListState that it passes into the content list and also reads
 * to decide whether the banner has scrolled away. That one isScrolled flag drives the status bar
 * icon color, a status-bar filler and the toolbar's title and colors. Switching between loading,
 * content and error is left to LCEStateWidget, and a blocking progress dialog is drawn on top of
 * the whole scaffold.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.ext.parse
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsTopBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.widget.ConditionsResourceBlock
import kz.talrevia.tariff.impl.presentation.widget.info.TariffInfoBlockWidget
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of title-and-description placeholder pairs drawn below the banner shimmer while loading.
 */
private const val SHIMMER_ITEM_COUNT = 2
/**
 * Toolbar height; subtracted from the expanded height to get the scroll distance over which the
 * banner collapses.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp
/**
 * Banner height, used by both the real banner and its shimmer placeholder, so the placeholder
 * covers the same area as the banner.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

/**
 * The snackbar host state is a parameter with a remembered default, so a caller can pass its own
 * state and show snackbars on this scaffold.
 */
@Composable
fun TariffConditionsScreen(
    uiState: TariffConditionsUiState,
    onAction: (TariffConditionsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The bottom bar and the status-bar filler use the same base color token, so the screen edges
    // blend with the scaffold.
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    // Navigation bar padding keeps the bottom bar above the system navigation area.
    SnackbarScaffold(
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            uiState.bottomBar?.let { bottomBarState ->
                TariffConditionsBottomBar(bottomBarState, onAction)
            }
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Created here rather than inside the content list, so the collapse logic below can
            // read the scroll position. It also stays remembered while LCEStateWidget swaps
            // between loading and content.
            val listState = rememberLazyListState()
            val expandedHeightPx = with(LocalDensity.current) { EXPANDED_TOP_BAR_HEIGHT.toPx() }
            val collapsedHeightPx = with(LocalDensity.current) { COLLAPSED_TOP_BAR_HEIGHT.toPx() }
            // Example: 180dp - 56dp = 124dp; at a density of 2.0 that is 360px - 112px = 248px of
            // scrolling before the bar counts as collapsed.
            val collapseRangePx = expandedHeightPx - collapsedHeightPx
            // The top bar counts as collapsed once the banner has scrolled past the collapse range
            val isScrolled = remember {
                // derivedStateOf makes readers recompose only when the boolean flips, not on every
                // scrolled pixel. At density 2.0 with the banner at index 0, an offset of 200px is
                // still expanded and 249px is collapsed. Once any later item is first visible, the
                // bar is collapsed whatever the offset.
                derivedStateOf {
                    listState.firstVisibleItemScrollOffset > collapseRangePx || listState.firstVisibleItemIndex > 0
                }
            }
            // Dark icons are used only while collapsed, over the base background. While the banner
            // is showing, darkIcons is false.
            StatusBarIconsColorEffect(darkIcons = isScrolled.value.not())

            val lceState = uiState.lceState
            // The loading slot shows the shimmer skeleton, the button (on the error state) asks
            // for a reload, and the content slot shows the scrollable list.
            LCEStateWidget(
                state = lceState,
                loadingContent = { TariffConditionsLoadingState(Modifier.testTagAsId("TariffConditionsShimmerState")) },
                onButtonClick = { onAction(TariffConditionsAction.OnRefreshPage) },
                content = { TariffConditionsContentState(uiState, listState, onAction) },
            )

            // Box children drawn later sit on top, so this filler covers list content that scrolls
            // under the status bar once the banner is gone. The toolbar, drawn after it, stays
            // above both.
            if (isScrolled.value) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                )
            }

            // Title and colors are chosen by uiState from the collapse flag, so the toolbar can
            // differ between sitting over the banner and standing on its own.
            val toolbarTitle = uiState.getToolbarTitle(isScrolled.value)
            val toolbarBackgroundColor = uiState.getToolbarBackgroundColor(isScrolled.value)
            val toolbarContentColor = uiState.getToolbarContentColor(isScrolled.value)
            // Drawn last so it overlays the list. Elevation is zero, so no shadow is cast over the
            // banner, and statusBarsPadding places it below the status bar.
            ToolbarWidget(
                title = toolbarTitle,
                elevation = 0.dp,
                backgroundColor = toolbarBackgroundColor,
                contentColor = toolbarContentColor,
                onBackClick = { onAction(TariffConditionsAction.OnBackClick) },
                modifier = Modifier
                    .testTagAsId("TariffConditionsScreenToolbarWidget")
                    .statusBarsPadding(),
            )
        }
    }

    // Placed outside the scaffold, so its visibility depends only on the flag and not on the LCE
    // state.
    BlockingProgressDialog(visible = uiState.isBlockingProgressDialogVisible)
}

/**
 * Shimmer skeleton that follows the content layout: a banner-sized block, then SHIMMER_ITEM_COUNT
 * title and description pairs. verticalScroll lets it scroll when the screen is shorter than the
 * skeleton.
 */
@Composable
internal fun TariffConditionsLoadingState(modifier: Modifier = Modifier) {
    Column(
        modifier
            .testTagAsId("TariffConditionsLoadingStateColumn")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Banner
        Box(
            Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT)
                .shimmerEffect(),
        )

        // Each pass draws a half-width title bar and a full-width description bar, both 22dp high.
        // The larger bottom padding after the description separates the pairs.
        repeat(SHIMMER_ITEM_COUNT) {
            // Title
            Box(
                Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth(fraction = .5f)
                    .height(22.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )

            // Description
            Box(
                Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace500)
                    .fillMaxWidth()
                    .height(22.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * The list's items are built only from uiState. The banner is always item 0, and the two optional
 * sections follow it.
 */
@Composable
private fun TariffConditionsContentState(
    state: TariffConditionsUiState,
    listState: LazyListState,
    onAction: (TariffConditionsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier
            .testTagAsId("TariffConditionsContentStateColumn")
            .fillMaxSize(),
        state = listState,
    ) {
        // Because the banner is item 0, firstVisibleItemIndex > 0 in the collapse check means the
        // banner has left the screen entirely.
        item { TariffConditionsScreenExpandedTopBar(state.topBar) }

        // The section and its surrounding spacers appear only when it has both a title and at
        // least one item. A title with an empty list shows nothing.
        if (state.resourceBlockTitle != null && state.resourceItems.isNotEmpty()) {
            item { Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace500)) }
            item { ConditionsResourceContent(state.resourceBlockTitle, state.resourceItems) }
            item { Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace500)) }
        }
        // Same rule as the resource section: a non-null title and a non-empty list are both
        // required. The larger spacer above separates it from the previous section.
        if (state.additionalInfoTitle != null && state.additionalInfoItems.isNotEmpty()) {
            item { Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace700)) }
            item { ConditionsAdditionalInfoContent(state.additionalInfoTitle, state.additionalInfoItems, onAction) }
        }
    }
}

/**
 * Full-width banner image with its title laid over the bottom-start corner.
 */
@Composable
private fun TariffConditionsScreenExpandedTopBar(dvo: TariffConditionsTopBarDvo, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffConditionsScreenExpandedTopBar")
            .height(EXPANDED_TOP_BAR_HEIGHT),
        contentAlignment = Alignment.BottomStart,
    ) {
        // The SVG decoder lets vector banner URLs render. Crop fills the fixed 180dp box, and the
        // neutral background shows until the image has loaded.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(dvo.bannerUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("TariffConditionsScreenExpandedTopBarImage")
                .background(LocalAppThemeV3.color.backgroundNeutralDefault)
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT),
            contentScale = ContentScale.Crop,
        )
        // Text color comes from a hex string parsed by Color.parse, so it can be set to contrast
        // with the banner. Long titles are cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .testTagAsId("TariffConditionsScreenExpandedTopBarTitleText")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            text = dvo.title,
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = Color.parse(dvo.contentColorHex),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Renders a tertiary-colored heading followed by one ConditionsResourceBlock per item. It uses a
 * plain Column, so the whole block occupies a single list item.
 */
@Composable
private fun ConditionsResourceContent(title: String, items: ImmutableList<ResourceDvo>, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ConditionsResourceContentTitleText"),
            text = title,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
        items.forEach { dvo -> ConditionsResourceBlock(dvo) }
    }
}

@Composable
private fun ConditionsAdditionalInfoContent(
    title: String,
    items: ImmutableList<TariffConditionsAdditionalInfoDvo>,
    onAction: (TariffConditionsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val uriHandler = LocalUriHandler.current
    Column(modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ConditionsAdditionalInfoContentTitleText"),
            text = title,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
        // Expansion comes from each dvo, and a click only sends an action with that dvo, so what
        // is shown as expanded follows the uiState that is sent back.
        items.forEach { dvo ->
            FaqWidget(
                question = dvo.title,
                answer = dvo.description,
                isExpanded = dvo.isExpanded,
                onClick = { onAction(TariffConditionsAction.OnAdditionalInfoItemClick(dvo)) },
            )
            // A divider follows every item, the last one included.
            DividerWidget()
        }
    }
}

/**
 * Bottom bar showing the tariff name, price and period, plus an optional action button. It gets
 * the same base background as the scaffold.
 */
@Composable
private fun TariffConditionsBottomBar(dvo: TariffConditionsBottomBarDvo, onAction: (TariffConditionsAction) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .testTagAsId("TariffConditionsBottomBarPriceAndActionBlock")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = LocalAppThemeV3.spacing.brandSpace200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TariffInfoBlockWidget(dvo.tariffName, dvo.price, dvo.period)
        // The button is drawn only when the dvo carries one. Its test tag embeds
        // buttonState.action, so each action gets its own tag, and the click forwards the whole
        // button state.
        dvo.button?.let { buttonState ->
            MainButton(
                modifier = Modifier.testTagAsId("TariffConditionsBottomBarButton_${buttonState.action}"),
                onClick = { onAction(TariffConditionsAction.OnBottomBarButtonClick(buttonState)) },
                text = buttonState.text,
                type = buttonState.type,
            )
        }
    }
}

