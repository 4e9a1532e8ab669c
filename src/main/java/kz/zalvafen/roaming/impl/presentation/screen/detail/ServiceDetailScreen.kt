/*
 * Renders a service detail screen from a ServiceDetailUiState and sends every user event back as a
 * ServiceDetailAction through one onAction callback; the only state kept here is UI state such as
 * scroll positions. ServiceDetailScreen owns the LazyListState and derives a scrolled flag from
 * it. That flag drives the status-bar icons, a status-bar backdrop, and the toolbar's title and
 * colours. The same list state is passed down through the pull-to-refresh wrapper into the lazy
 * body. The body is a fixed run of items: banner, chips, price header, resources, HTML
 * description, optional widgets and a condition button. Several of these switch layout or
 * typography between the Talrevia and Tele2 operator types. The file-level opt-in covers the
 * experimental Material pull-refresh APIs used below.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.BlockingProgressDialog
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import kz.zalvafen.core.ui.extension.shimmerEffect
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailBottomBarDvo
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailTopBarDvo
import androidx.compose.foundation.layout.size
import coil.compose.AsyncImage
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServicePriceDvo
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.icon.IconLibraryV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.Icon
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.generated.CoreUiGeneratedRes
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceWidgetDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.WidgetType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Toolbar height once the header has collapsed. Only its difference from EXPANDED_TOP_BAR_HEIGHT
 * is used, as the scroll threshold.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp

/**
 * Expanded header height. It sets the scroll threshold together with the collapsed height, and it
 * is also the height of the loading skeleton's header block.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

private const val MAX_FRACTION_50 = .5f

private const val SHIMMER_ITEM_COUNT = 2

/**
 * Stateless entry composable. Everything it shows comes from uiState, and every click, refresh and
 * back press is reported through onAction. A caller may pass its own snackbarHostState to show
 * snackbars on this scaffold; otherwise one is remembered for this composition.
 */
@Composable
internal fun ServiceDetailScreen(
    uiState: ServiceDetailUiState,
    onAction: (ServiceDetailAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Hoisted here so the scroll flag below and the LazyColumn in ServiceDetailDataStateContent
    // read and write the same scroll position.
    val listState = rememberLazyListState()

    val density = LocalDensity.current

    // Pixel distance the header travels between its expanded and collapsed heights. For example,
    // at density 2.0 this is 360px − 112px = 248px, which is 124dp.
    val expandedAndCollapsedMaxDeltaHeight = with(density) {
        EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
    }

    // True once the list has scrolled past the expanded header area.
    val isScrolledState by remember {
        // Wrapping the check in derivedStateOf means readers recompose only when the boolean
        // flips, not on every scrolled pixel. With the 248px threshold, index 0 at offset 200px
        // gives false and offset 250px gives true. Any index above 0 means the banner, which is
        // item 0, has left the screen.
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > expandedAndCollapsedMaxDeltaHeight ||
                listState.firstVisibleItemIndex > 0
        }
    }

    // Status-bar icon colour follows the same scroll flag as the toolbar, so both switch at the
    // same scroll position.
    StatusBarIconsColorEffect(darkIcons = isScrolledState)

    // navigationBarsPadding keeps the bottom bar and content above the system navigation bar. The
    // scaffold state is built from the given snackbarHostState so snackbars shown through it
    // appear here.
    SnackbarScaffold(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .testTagAsId("ServiceDetailScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            uiState.bottomBar?.let {
                // Drawn only when uiState.bottomBar is non-null; otherwise the bottom bar slot
                // stays empty and takes no space.
                ServiceDetailBottomBar(
                    uiState.bottomBar,
                    onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Chooses among the shimmer skeleton, an error view and the real content from
            // uiState.lceState. The error view's button dispatches OnRefreshPageAfterError, which
            // is a different action from the pull-to-refresh OnRefreshPage.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingStateContent() },
                onButtonClick = { onAction(ServiceDetailAction.OnRefreshPageAfterError) },
            ) {
                // Receives the hoisted listState so the toolbar and status-bar logic above track
                // this list's scroll.
                ServiceDetailContent(
                    state = uiState,
                    state1 = listState,
                    function = onAction,
                )
            }

            // Drawn after the content in the same Box, so once scrolled it covers the status-bar
            // strip with the base background. Scrolled content then no longer shows behind the
            // status-bar icons.
            if (isScrolledState) {
                // Its height equals the current status-bar inset, so it fills exactly that strip
                // at the top of the Box.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(
                            WindowInsets.statusBars
                                .asPaddingValues()
                                .calculateTopPadding(),
                        ).background(LocalAppThemeV3.color.backgroundBaseConstant),
                )
            }

            // Composed last, so it sits above both the list and the status-bar backdrop. Its title
            // and colours are chosen by uiState from the scroll flag. statusBarsPadding pushes it
            // below the status bar, and elevation 0 avoids a shadow over the banner.
            ToolbarWidget(
                title = uiState.getToolbarTitle(isScrolledState),
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenToolbarWidget")
                    .statusBarsPadding(),
                onBackClick = {
                    onAction(ServiceDetailAction.OnBackPressed)
                },
                elevation = 0.dp,
                backgroundColor = uiState.getToolbarBackgroundColor(isScrolledState),
                contentColor = uiState.getToolbarContentColor(isScrolledState),
            )
        }
    }

    // Placed outside the scaffold and driven only by uiState.isBlockingProgressDialogVisible,
    // independent of the LCE state.
    BlockingProgressDialog(uiState.isBlockingProgressDialogVisible)
}

/**
 * Wraps the data content in pull-to-refresh. state1 is the hoisted list state and function is the
 * action callback. The spinner stays visible while state.isPullToRefresh is true, so the owner of
 * the state must reset that flag to end the refresh.
 */
@Composable
private fun ServiceDetailContent(
    state: ServiceDetailUiState,
    state1: LazyListState,
    function: (action: ServiceDetailAction)->Unit
) {

    // A completed swipe dispatches OnRefreshPage. The refreshing flag comes from the state, not
    // from the swipe itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isPullToRefresh,
        onRefresh = { function(ServiceDetailAction.OnRefreshPage) },
    )
    // pullRefresh receives the LazyColumn's nested-scroll overscroll at the top. clipToBounds
    // keeps the indicator from drawing outside this Box while it slides in.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .testTagAsId("ServiceDetailScreenPullRefreshBox")
            .fillMaxSize()
            .clipToBounds()
            .pullRefresh(pullRefreshState),
    ) {
        // List first and indicator second, so the indicator draws on top of the list.
        ServiceDetailDataStateContent(state, state1, function)
        // Centred at the top and pushed below the status bar, so it is not hidden behind the
        // system icons.
        PullRefreshIndicator(
            refreshing = state.isPullToRefresh,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
        )
    }
}


/**
 * Skeleton shown while loading: a full-width header block followed by pairs of rounded placeholder
 * bars. verticalScroll lets the placeholders scroll if they exceed the screen height.
 */
@Composable
internal fun LoadingStateContent() {
    Column(
        modifier =
            Modifier
                .testTagAsId("ServiceDetailScreenLoadingStateContent")
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header placeholder is EXPANDED_TOP_BAR_HEIGHT tall with no clip, so its shimmer fills a
        // square-cornered block.
        Box(
            modifier =
                Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(EXPANDED_TOP_BAR_HEIGHT)
                    .shimmerEffect(),
        )
        // Each pass adds a half-width bar and a full-width bar, both 22dp tall, so two passes give
        // four bars. Padding comes before fillMaxWidth(0.5f), so the half is taken of the width
        // left after padding: 300dp remaining gives a 150dp bar.
        repeat(2) {
            // Clip comes before shimmerEffect, so the shimmer is drawn inside the rounded corners.
            Box(
                modifier =
                    Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = 0.dp,
                        ).padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                        .fillMaxWidth(0.5f)
                        .height(22.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
            // The larger bottom gap (brandSpace500 instead of brandSpace200) separates one pair of
            // bars from the next.
            Box(
                modifier =
                    Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = 0.dp,
                        ).padding(bottom = LocalAppThemeV3.spacing.brandSpace500)
                        .fillMaxWidth()
                        .height(22.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
        }
    }
}

// Scrollable body of the service detail screen: banner, chips, price header,
// resources, description, widgets and the condition button.
@Composable
private fun ServiceDetailDataStateContent(
    state: ServiceDetailUiState,
    listState: LazyListState,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Item order is fixed, and the banner being item 0 is what the firstVisibleItemIndex check in
    // ServiceDetailScreen depends on. The base background is repeated here so overscroll and short
    // content do not show anything behind the list.
    LazyColumn(
        state = listState,
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
    ) {
        // Must stay first: once the list's first visible index passes 0, the screen treats the
        // header as scrolled away.
        item {
            BannerWidget(
                dvo = state.topBarDvo,
                type = state.operatorType,
                modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidget")
            )
        }
        // This item exists in both branches: it holds either the chips or a plain gap. The chips'
        // click passes the chosen id to OnServiceClicked.
        item {
            if (state.isScrollInfoVisible()) {
                ChipsListWidget(
                    list = state.scrollInfoItems,
                    selected = state.selectedScrollInfo,
                    operator = state.operatorType,
                ) { onAction(ServiceDetailAction.OnServiceClicked(it)) }
            } else {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            }
        }
        // Price and badge row. Either part may be absent, depending on whether price and
        // statusText are null.
        item {
            PriceHeaderWidget(
                state = state
            )
        }
        item {
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        // Horizontally scrolling row of resource icons and labels, one per entry in
        // state.resources.
        item {
            ResourceWidget(
                state = state
            )
        }
        item {
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        // Description is rendered from HTML. Links use the accent colour without underline, and
        // each tapped link is reported through onUrlClicked with the current selection.
        item {
            HtmlText(
                text = state.description,
                linkStyle = SpanStyle(
                    textDecoration = TextDecoration.None,
                    color = LocalAppThemeV3.color.textAccentDefault,
                ),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseTertiary,
                onLinkClick = { link -> onUrlClicked(link, state, onAction) },
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenDescriptionHtmlText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        // This item is added only when there are widgets. Because it comes after the banner,
        // adding or removing it never shifts the banner's index.
        if (state.widgets.isNotEmpty()) {
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .testTagAsId("ServiceDetailScreenWidgetVerticalContent")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                ) {
                    // All widgets sit inside one lazy item, so they are composed together rather
                    // than one by one as they scroll into view.
                    for (dvo in state.widgets) {
                        WidgetVerticalContent(
                            dvo = dvo,
                            rootNavigation = onAction
                        )
                    }
                }
            }
        }
        // Always added as an item, but ConditionButtonWidget returns early and draws nothing when
        // conditionText is null.
        item {
            ConditionButtonWidget(
                label = state.conditionText,
                operatorType = state.operatorType,
                onClick = { onConditionClicked(state, onAction) },
                modifier = Modifier.testTagAsId("ServiceDetailScreenConditionButtonWidget"),
            )
        }
    }
}

// Forwards a link click from the detail content, tagged with the name of the selected scroll section.
private fun onUrlClicked(url: String, state: ServiceDetailUiState, onAction: (ServiceDetailAction) -> Unit) {
    // The second argument is null when no scroll info is selected, so OnUrlClicked must accept a
    // missing section name.
    onAction(
        ServiceDetailAction.OnUrlClicked(
            url,
            state.selectedScrollInfo?.name
        )
    )
}

/**
 * Reads conditionUrl and conditionText from the state captured when the button was composed. Title
 * and URL therefore match what the button shows.
 */
private fun onConditionClicked(state: ServiceDetailUiState, onAction: (ServiceDetailAction) -> Unit) {
    onAction(
        ServiceDetailAction.OnConditionClicked(
            url = state.conditionUrl,
            title = state.conditionText
        )
    )
}

/**
 * Row of the price on the start side and the status badge after it. weight(1f) on the price takes
 * all leftover width, which pushes the badge to the end at its natural width. With no price, the
 * badge sits alone at the start.
 */
@Composable
private fun PriceHeaderWidget(state: ServiceDetailUiState) {
    Row(
        modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.price
            ?.let {
                PriceWidget(
                    dvo = it,
                    type = state.operatorType,
                    modifier = Modifier
                        .testTagAsId("ServiceDetailScreenPriceWidget")
                        .weight(1f)
                )
            }

        // Status is always shown with the green badge type, whatever its text.
        state.statusText?.let {
            BadgeWidget(
                modifier = Modifier.testTagAsId("ServiceDetailScreenBadgeWidget"),
                text = it,
                type = BadgeType.Green
            )
        }
    }
}

/**
 * horizontalScroll is applied before padding, so the side padding scrolls together with the items
 * instead of staying fixed at the edges.
 */
@Composable
private fun ResourceWidget(state: ServiceDetailUiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top,
    ) {
        // The index only builds unique test tags. Items appear in the order of state.resources.
        for ((index, resource) in state.resources.withIndex()) {
            ResourceWidgetItem(
                index = index,
                icon = resource.icon,
                title = resource.text,
                modifier = Modifier.testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}")
            )
            // A gap follows every item, including the last, so the scrolled end has trailing space
            // after the final resource.
            Spacer(modifier = Modifier.width(LocalAppThemeV3.sizing.brandSize600))
        }
    }
}

/**
 * Bottom bar holding one main button that reports the dvo's action.
 */
@Composable
private fun ServiceDetailBottomBar(
    dvo: ServiceDetailBottomBarDvo,
    onAction: (ServiceDetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ServiceDetailScreenBottomBar")
    ) {
        // The click lambda is remembered, keyed on onAction and dvo. It is rebuilt only when
        // either changes, and it always sends the action of the dvo it was built with.
        MainButton(
            text = dvo.text,
            onClick = remember(
                key1 = onAction,
                key2 = dvo
            ) {
                {
                    onAction(
                        ServiceDetailAction.OnMainActionButtonClicked(
                            action = dvo.action
                        )
                    )
                }
            },
            modifier = Modifier.testTagAsId("ServiceDetailScreenBottomBarMainButton")
        )
    }
}

// Draws either a chip group or a horizontally scrolling row of scroll info widgets,
// depending on the operator type.
@Composable
private fun ChipsListWidget(
    list: ImmutableList<ServiceDetailUiState.ScrollInfo>,
    selected: ServiceDetailUiState.ScrollInfo?,
    operator: OperatorType,
    onClickScrollInfo: (String) -> Unit,
) {
    // Selection is matched differently per operator. Talrevia compares names, so an item with the
    // same name as the selection is highlighted. Tele2 compares whole ScrollInfo values with ==.
    // In both branches a null selection highlights nothing, and a click reports the item's id, not
    // its name.
    when (operator) {
        OperatorType.Talrevia -> {
            // isScrollable lets the chip group scroll when the chips overflow the width. The
            // padding is applied inside the testTag, so the tagged node includes it.
            ChipsGroup(
                content = {
                    list.forEach { item ->
                        ChipWidget(
                            name = item.name,
                            selected = item.name == selected?.name,
                            onClick = { onClickScrollInfo(item.id) },
                        )
                    }
                },
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenChipsListWidget")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                isScrollable = true,
            )
        }

        OperatorType.Tele2 -> {
            // Tele2 draws tile-style ScrollInfoWidget entries in a horizontally scrolling row
            // instead of chips.
            Row(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenRowHorizontalScroll")
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                list.forEachIndexed { index, info ->
                    val modifier = Modifier.testTagAsId("ServiceDetailScreenScrollInfoWidget_${info.id}")
                    // Remembered per item, keyed on the callback and the item, so the tile
                    // receives the same lambda across recompositions unless either changes.
                    val onClick = remember(onClickScrollInfo, info) { { onClickScrollInfo(info.id) } }
                    ScrollInfoWidget(
                        info,
                        selected == info,
                        modifier,
                        onClick
                    )
                    // Gaps go only between tiles, never after the last: three tiles get two
                    // spacers.
                    if (index != list.lastIndex) Spacer(
                        Modifier.width(
                            LocalAppThemeV3.spacing.brandSpace100
                        )
                    )
                }
            }
        }
    }
}

// Banner of the service detail screen: an image background with the subtitle
// (for Tele2 only) and the title laid out over it in a column.

@Composable
private fun BannerWidget(
    dvo: ServiceDetailTopBarDvo,
    type: OperatorType,
    modifier: Modifier = Modifier
) {
    // Fixed 244dp tall, so it is taller than EXPANDED_TOP_BAR_HEIGHT and the toolbar overlays its
    // top part.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(
                244.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Loaded asynchronously from bannerUrl and cropped to fill the box without distortion. A
        // null content description marks it as decorative for accessibility.
        Image(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenBannerWidgetImage")
                .fillMaxSize(),
            painter = rememberAsyncImagePainter(
                model = dvo.bannerUrl
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Drawn after the image, so the text lies on top of it, anchored to the bottom-start
        // corner with start and bottom padding.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace500
                )
                .testTagAsId("ServiceDetailScreenBannerWidgetContent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (type == OperatorType.Tele2) {
                Text(
                    modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidgetContentSubtitle"),
                    text = dvo.subtitle,
                    color = LocalAppThemeV3.color.backgroundBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
            Text(
                modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidgetContentTitle"),
                text = dvo.title,
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
        }
    }
}

/**
 * Shows an optional icon, then the price and its description stacked in a column. The caller
 * supplies weight through the modifier.
 */
@Composable
private fun PriceWidget(
    dvo: ServicePriceDvo,
    type: OperatorType,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Tele2 shows the icon and its gap, so for Talrevia the price text starts flush at the
        // row's start.
        if (type == OperatorType.Tele2) {
            AsyncImage(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetAsyncImage")
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewMedium))
                    .size(36.dp),
                model = dvo.icon,
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))
        }
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetPrice"),
                text = dvo.price,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = when(type) {
                    OperatorType.Talrevia -> LocalAppThemeV3.typography.titleBrandSmall
                    OperatorType.Tele2 -> LocalAppThemeV3.typography.bodyRegularMedium
                }
            )
            // The description always uses small tertiary text under the price, for both operators.
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetDescription"),
                text = dvo.description,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
    }
}

/**
 * One resource entry: an icon on a tinted rounded square followed by its label. Because it sits
 * inside a horizontally scrolling row, fillMaxWidth gets an unbounded width and the row sizes to
 * its content.
 */
@Composable
private fun ResourceWidgetItem(
    index: Int,
    icon: String,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here. size fixes the box, background fills all of it, and the
        // padding after the background shrinks only the image, so the icon is inset inside the
        // coloured square. The title doubles as the accessibility description.
        AsyncImage(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}_AsyncImage")
                .size(LocalAppThemeV3.sizing.brandSize800)
                .background(
                    color = LocalAppThemeV3.color.backgroundBaseDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .padding(LocalAppThemeV3.spacing.brandSpace100),
            model = icon,
            contentDescription = title
        )
        Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}_Text"),
            text = title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }
}

/**
 * Returns before drawing anything when label is null, so the list item stays empty. Container
 * colour and text style are chosen per operator.
 */
@Composable
private fun ConditionButtonWidget(
    label: String?,
    operatorType: OperatorType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (label == null) return
    val containerColor = when (operatorType) {
        OperatorType.Talrevia -> LocalAppThemeV3.color.backgroundBaseDefault
        OperatorType.Tele2 -> Color.Transparent
    }
    val textStyle = when (operatorType) {
        OperatorType.Talrevia -> LocalAppThemeV3.typography.bodyRegularLarge
        OperatorType.Tele2 -> LocalAppThemeV3.typography.bodyAccentLarge
    }
    // The caller's modifier is kept in both branches. For Talrevia the padding comes before size,
    // clip and background, so it sits outside the rounded, coloured area and the click target.
    val contentModifier = when (operatorType) {
        OperatorType.Talrevia -> modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            top = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
        )
        OperatorType.Tele2 -> modifier
    }
    // 52dp tall. clip comes before background and clickableRipple, so both the fill and the ripple
    // stay inside the rounded corners.
    RightIconWrapper(
        modifier = contentModifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
            .background(containerColor)
            .clickableRipple { onClick() },
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = buildAnnotatedString {
                    // Copies size, weight, family and letter spacing from the chosen textStyle but
                    // forces the accent colour. The whole label therefore reads as a link-coloured
                    // title in the operator's font metrics.
                    val span = SpanStyle(
                        color = LocalAppThemeV3.color.textAccentDefault,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        fontFamily = textStyle.fontFamily,
                        letterSpacing = textStyle.letterSpacing,
                    )
                    withStyle(style = span) {
                        append(label)
                    }
                },
            ),
        ),
        rightIcon = {
            Icon(
                modifier = Modifier
                    .size(28.dp),
                icon = IconLibraryV3.BUTTON_OPEN_ALT,
            )
        },
    )
}

/**
 * Selectable tile showing a name over a price. isVisibleIndicator selects the highlighted
 * background, and the colour change between the two backgrounds is animated.
 */
@Composable
private fun ScrollInfoWidget(
    data: ServiceDetailUiState.ScrollInfo,
    isVisibleIndicator: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // animateColorAsState fades between the two backgrounds when the selection changes instead of
    // switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (isVisibleIndicator) {
            // The highlight is a fixed hex colour parsed by the platform Color parser and wrapped
            // as a Compose Color, so it does not follow the theme.
            Color(android.graphics.Color.parseColor("#EAF8FC"))
        } else {
            LocalAppThemeV3.color.backgroundNeutralDefault
        },
        label = String.empty,
    )
    // clip comes before background and clickable, so the tile, its animated fill and its touch
    // ripple all share the rounded shape.
    Column(
        modifier = modifier
            .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_Column")
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(backgroundColor)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fontSize = 16.sp overrides the size in titleBrandSmall while keeping that style's other
        // attributes.
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_ColumnName")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace100,
                ),
            text = data.name,
            fontSize = 16.sp,
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = LocalAppThemeV3.color.backgroundAccentDefault,
        )
        // The price uses a fixed hex colour, not a theme token, so it keeps the same colour in any
        // theme.
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_ColumnPrice")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            text = data.price,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = Color(android.graphics.Color.parseColor("#0098DC")),
        )
    }
}

/**
 * Renders each block of one widget in order. What each block draws is decided by
 * WidgetVerticalBlock.
 */
@Composable
private fun WidgetVerticalContent(
    dvo: ServiceWidgetDvo,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        dvo.blocks.forEach { block ->
            WidgetVerticalBlock(
                block = block,
                rootNavigation = rootNavigation
            )
        }
    }
}

@Composable
private fun WidgetVerticalBlock(
    block: ServiceWidgetDvo.Block,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    // Only the internal-calls block has a vertical representation.
    when (block.type) {
        // Only INT_CALLS_BLOCK draws anything; every other block type composes nothing and takes
        // no space.
        WidgetType.INT_CALLS_BLOCK -> IntCallsWidget(
            block = block,
            rootNavigation = rootNavigation
        )
        else -> Unit
    }
}

/**
 * Full-width row with a 48dp rounded icon at the start, the block title, and an arrow at the end.
 * A tap anywhere on the row sends WidgetIntCallsClicked, which carries no data from the block.
 */
@Composable
private fun IntCallsWidget(
    block: ServiceWidgetDvo.Block,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    // The arrow uses a generated drawable tinted with the base icon colour, unlike the condition
    // button, which uses the IconLibraryV3 icon.
    RightIconWrapper(
        item = DataContentItem(
            title = block.title
        ),
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ServiceDetailScreenIntCallsWidget")
            .clickableRipple { rootNavigation(ServiceDetailAction.WidgetIntCallsClicked) },
        startContent = {
            AsyncImage(
                model = block.icon,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenIntCallsWidgetStartIcon + ${block.icon}")
                    .clip(
                        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewLarge)
                    )
                    .size(48.dp)
            )
        },
        rightIcon = {
            Icon(
                painter = painterResource(id = CoreUiGeneratedRes.images.arrowRightS.id),
                contentDescription = null,
                tint = LocalAppThemeV3.color.iconBaseDefault
            )
        },
        style = LocalAppThemeV3.typography.bodyRegularLarge,
    )
}

@Preview
@Composable
private fun ServiceDetailScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
