/*
 * Draws the service catalog as a two-page swipeable screen whose selected tab, scroll positions,
 * refresh flags and load state all come from ServiceCatalogUiState, and every user gesture goes
 * back out through onAction as a ServiceCatalogAction. ServiceCatalogScreen owns the pager and
 * keeps it and the tab row in step with uiState.selectedTab in both directions. Each page is a
 * pull-to-refresh box around LCEStateWidget, whose content is a lazy list that reports its settled
 * scroll offset so the position can be restored from state later. CategoriesItem renders one tile
 * of the all-services grid.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R as RCoreUi
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.domain.model.ServiceCatalog
import kz.zalvafen.service.impl.presentation.screen.catalog.widget.ActiveServiceItemWidget
import kz.zalvafen.service.impl.presentation.screen.catalog.widget.ServiceBannerWidget
import kz.zalvafen.service.impl.presentation.screen.catalog.widget.ServiceCatalogTabsLoadingWidget

/**
 * Number of category tiles per grid row; the rows are built by chunking the category list into
 * groups of this size.
 */
private const val ALL_SERVICES_COLUMN_COUNT = 2

/**
 * Quiet period in milliseconds that a lazy list's scroll position must stay unchanged before it is
 * reported, so a fling sends one action instead of one per frame.
 */
private const val SCROLL_DEBOUNCE = 100L

/**
 * Stateless root of the screen: it only reads uiState and emits actions, so it redraws whenever
 * the caller supplies a new uiState. The default snackbarHostState is remembered here, but a
 * caller may pass its own in order to show snackbars.
 */
@Composable
internal fun ServiceCatalogScreen(
    uiState: ServiceCatalogUiState,
    onAction: (ServiceCatalogAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // With a back button shown, the scaffold pads for both the status and navigation bars;
    // otherwise it pads for the status bar only.
    SnackbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .then(
                if (uiState.showBackButton) Modifier.systemBarsPadding() else Modifier.statusBarsPadding()
            ),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.title.toStringCompose(),
                modifier = Modifier.testTagAsId("ServiceCatalogToolbarWidget"),
                navigationIcon = painterResource(RCoreUi.drawable.arrow_backward),
                onBackClick = if (uiState.showBackButton) { { onAction(ServiceCatalogAction.OnCloseClicked) } } else null,
                actions = {
                    IconWidget(
                        painter = painterResource(R.drawable.ic_search),
                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                        modifier = Modifier.testTagAsId("ServiceCatalogSearchIcon"),
                        onClick = { onAction(ServiceCatalogAction.OnSearchClicked) }
                    )
                },
                elevation = 0.dp
            )
        },
        content = { paddingValues ->
            val pagerState = rememberPagerState(
                initialPage = uiState.selectedTab.ordinal,
                pageCount = { ServiceCatalogTab.entries.size }
            )

            // Keeps the pager in sync with the selected tab
            LaunchedEffect(uiState.selectedTab) {
                // The pager page index equals the tab's enum ordinal, so the tab order in
                // ServiceCatalogTab must match the page order below.
                pagerState.animateScrollToPage(uiState.selectedTab.ordinal)
            }
            // Reports pages changed by swiping back as tab selections
            LaunchedEffect(pagerState) {
                // snapshotFlow also emits the current page when collection starts, so the initial
                // page is reported once as OnTabSelected even without a swipe.
                snapshotFlow { pagerState.currentPage }
                    .collect { page ->
                        onAction(ServiceCatalogAction.OnTabSelected(ServiceCatalogTab.entries[page]))
                    }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    .padding(paddingValues)
                    .testTagAsId("ServiceCatalogContent"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Until tab titles arrive the row shows a loading placeholder, but the pager below
                // is still shown and can be swiped.
                if (uiState.tabsTitleList.isNotEmpty()) {
                    // Tab indices map straight to ServiceCatalogTab.entries, so tabsTitleList must
                    // list titles in enum order and hold no more than entries.size items, or
                    // entries[index] throws.
                    Tabs(
                        modifier = Modifier.testTagAsId("ServiceCatalogTabs"),
                        tabs = ImmutableList(
                            uiState.tabsTitleList.map { it.toStringCompose() }
                        ),
                        selectedIndex = uiState.selectedTab.ordinal,
                        onTabSelected = { index, _ ->
                            onAction(ServiceCatalogAction.OnTabSelected(ServiceCatalogTab.entries[index]))
                        },
                        isScrollable = false
                    )
                } else {
                    // Has the same place in the column as the tab row, so the pager stays below it
                    // while tabs load.
                    ServiceCatalogTabsLoadingWidget()
                }

                // pageCount is entries.size, and each page is chosen by matching pageIndex against
                // an enum ordinal. A page whose ordinal matches neither branch renders nothing.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("ServiceCatalogHorizontalPager")
                ) { pageIndex ->
                    when (pageIndex) {
                        // The operator type is passed down only to pick the tile background color.
                        ServiceCatalogTab.AllServices.ordinal -> {
                            AllServicesTabContent(
                                type = uiState.operatorType,
                                state = uiState.allServicesTabUiState,
                                onAction = onAction
                            )
                        }

                        // This page takes only its own sub-state, so changes to the other tab's
                        // state do not alter what it is given.
                        ServiceCatalogTab.ActiveServices.ordinal -> {
                            ActiveServicesTabContent(
                                state = uiState.activeServicesTabUiState,
                                onAction = onAction
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * FlowPreview opt-in is needed for debounce on the scroll flow.
 */
@OptIn(FlowPreview::class)
@Composable
private fun AllServicesTabContent(
    type: OperatorType,
    state: ServiceCatalogUiState.AllServicesTabUiState,
    onAction: (ServiceCatalogAction) -> Unit
) {
    // Pull-to-refresh sends the same OnRefreshed(true) action as the active-services page. The
    // spinner shows while isPullToRefresh in this tab's state is true.
    PullRefreshBox(
        isRefreshing = state.isPullToRefresh,
        modifier = Modifier
            .testTagAsId("AllServicesTabContent")
            .fillMaxSize(),
        onRefresh = { onAction(ServiceCatalogAction.OnRefreshed(true)) }
    ) {
        // LCEStateWidget decides from lceState whether to show loading, an error with buttons, or
        // content. Only the content branch builds the list and its scroll state.
        LCEStateWidget(
            state = state.lceState,
            onButtonClick = { button ->
                onAction(ServiceCatalogAction.OnErrorScreenButtonClicked(button.action.orEmpty()))
            },
            content = {
                val lazyListState = rememberLazyListState(
                    initialFirstVisibleItemIndex = state.contentScrollPosition.index,
                    initialFirstVisibleItemScrollOffset = state.contentScrollPosition.offset
                )

                // Saves the scroll position once scrolling settles
                LaunchedEffect(lazyListState) {
                    // The flow emits an (index, offset) pair on each scroll change, and debounce
                    // passes on only the last pair once 100 ms pass with no change. A fling from
                    // item 0 to item 7 offset 40 therefore reports only (7, 40).
                    snapshotFlow {
                        lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
                    }
                        .debounce(SCROLL_DEBOUNCE)
                        .collect { (index, offset) ->
                            onAction(ServiceCatalogAction.OnAllServicesContentScrollChanged(index, offset))
                        }
                }

                val categoryItemBackgroundColor = when (type) {
                    // The when has no else branch, so adding an OperatorType value fails
                    // compilation here until it gets a color.
                    OperatorType.Tele2 -> LocalAppThemeV3.color.coreTeleportColorBlue1
                    OperatorType.Talrevia -> LocalAppThemeV3.color.coreTeleportColorMagenta1
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("AllServicesContentLazyColumn"),
                    state = lazyListState,
                    contentPadding = PaddingValues(LocalAppThemeV3.spacing.brandSpace400),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                ) {
                    // The banner, when present, is always the first list item, so it shifts the
                    // stored scroll index of the category rows by one.
                    if (state.serviceBanner != null) {
                        item {
                            // The click lambda destructures the callback's argument into serviceId
                            // and action and forwards both unchanged.
                            ServiceBannerWidget(
                                serviceBanner = state.serviceBanner,
                                onBannerButtonClicked = { (serviceId, action) ->
                                    onAction(
                                        ServiceCatalogAction.OnBannerButtonClicked(serviceId, action)
                                    )
                                }
                            )
                        }
                    }

                    // Categories come after the banner. An empty list adds no rows, so only the
                    // banner, if any, shows.
                    if (state.categories.isNotEmpty()) {
                        // Each lazy item is one row of up to ALL_SERVICES_COLUMN_COUNT tiles. For
                        // example, 5 categories chunk into rows of 2, 2 and 1.
                        items(state.categories.chunked(ALL_SERVICES_COLUMN_COUNT)) { rowCategories ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                            ) {
                                // Each tile gets weight 1f, so tiles in a row share its width
                                // equally after the spacing.
                                rowCategories.forEach { category ->
                                    Box(modifier = Modifier.weight(1f)) {
                                        CategoriesItem(
                                            category = category,
                                            backgroundColor = categoryItemBackgroundColor,
                                            onAction = onAction
                                        )
                                    }
                                }
                                // Fills an incomplete last row so items keep their width
                                repeat(ALL_SERVICES_COLUMN_COUNT - rowCategories.size) {
                                    // For the row of 1 in the 5-category example, this adds 2 - 1
                                    // = 1 spacer, so that tile is half-width rather than
                                    // full-width.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Mirrors AllServicesTabContent, but with its own scroll action and a flat list of grouped
 * services in place of a grid.
 */
@OptIn(FlowPreview::class)
@Composable
private fun ActiveServicesTabContent(
    state: ServiceCatalogUiState.ActiveServicesTabUiState,
    onAction: (ServiceCatalogAction) -> Unit
) {
    // The spinner shows while isPullToRefresh in this tab's own state is true. Refreshing sends
    // the same action as the other page.
    PullRefreshBox(
        isRefreshing = state.isPullToRefresh,
        modifier = Modifier
            .testTagAsId("ActiveServicesTabContent")
            .fillMaxSize(),
        onRefresh = { onAction(ServiceCatalogAction.OnRefreshed(true)) }
    ) {
        // Error-screen buttons forward their action string, with a null action passed on via
        // orEmpty.
        LCEStateWidget(
            state = state.lceState,
            onButtonClick = { button ->
                onAction(ServiceCatalogAction.OnErrorScreenButtonClicked(button.action.orEmpty()))
            },
            content = {
                val lazyListState = rememberLazyListState(
                    initialFirstVisibleItemIndex = state.contentScrollPosition.index,
                    initialFirstVisibleItemScrollOffset = state.contentScrollPosition.offset
                )

                // Saves the scroll position once scrolling settles
                LaunchedEffect(lazyListState) {
                    // Stored position is per tab, so switching pages and back restores each list
                    // where it settled.
                    snapshotFlow {
                        lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
                    }
                        .debounce(SCROLL_DEBOUNCE)
                        .collect { (index, offset) ->
                            onAction(ServiceCatalogAction.OnActiveServicesContentScrollChanged(index, offset))
                        }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("ActiveServicesContentLazyColumn"),
                    state = lazyListState,
                    contentPadding = PaddingValues(LocalAppThemeV3.spacing.brandSpace400),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                ) {
                    // Each group adds a title, its items, and a divider as separate lazy items.
                    // For example, groups with 3 and 1 items give (1+3+1) + (1+1+1) = 8 items,
                    // which the saved scroll index counts.
                    state.activeServices.forEachIndexed { index, union ->
                        item {
                            // The title's test tag uses the group's position in activeServices,
                            // not any id from the data.
                            Text(
                                text = union.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace100)
                                    .testTagAsId("ActiveServicesItemTitle$index"),
                                color = LocalAppThemeV3.color.textBaseDefault,
                                style = LocalAppThemeV3.typography.bodyAccentLarge
                            )
                        }

                        // Item widgets receive onAction directly, so their clicks reach the
                        // screen's handler without passing through this function.
                        items(union.items) { item ->
                            ActiveServiceItemWidget(
                                item = item,
                                onAction = onAction
                            )
                        }

                        // A divider follows every group, including the last one.
                        item { Divider() }
                    }
                }
            }
        )
    }
}

/**
 * One grid tile: the image sits at the right edge and the title is drawn over it from the
 * top-left, and a click reports the category's id and action.
 */
@Composable
private fun CategoriesItem(
    category: ServiceCatalog.Category,
    backgroundColor: Color,
    onAction: (ServiceCatalogAction) -> Unit
) {
    // Used for both the tile height and the square image, so the image always fills the tile
    // vertically.
    val imageSize = 96.dp

    // clip comes before background and clickableRipple, so both the fill and the ripple follow the
    // rounded corners.
    Box(
        modifier = Modifier
            .testTagAsId("CategoriesItem${category.categoryId}")
            .fillMaxWidth()
            .height(imageSize)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(backgroundColor)
            .clickableRipple {
                // Sends the category's own action along with its id, so what a click leads to is
                // decided by the handler, not by this tile.
                onAction.invoke(
                    ServiceCatalogAction.OnCategoriesItemClicked(
                        categoryId = category.categoryId,
                        action = category.action
                    )
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Coil loads imageUrl asynchronously. Being declared first, the image is drawn beneath the
        // title.
        Image(
            painter = rememberAsyncImagePainter(category.imageUrl),
            contentDescription = String.empty,
            modifier = Modifier
                .testTagAsId("CategoriesItemImage")
                .size(imageSize)
                .align(Alignment.CenterEnd)
        )
        // Limited to 3 lines so long titles stay within the fixed 96 dp height. The text spans the
        // full width, so it can overlap the image.
        Text(
            text = category.title,
            modifier = Modifier
                .testTagAsId("CategoriesItemTitle")
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace300),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
            maxLines = 3
        )
    }
}
