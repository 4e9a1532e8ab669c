/*
 * Renders the e-shop product catalogue. It has a scaffold with a loading bar, a switch between
 * loading, content and error states, and a pull-to-refresh column. That column holds a collapsing
 * top bar, a search entry, and one lazy list of header items followed by a two-column product
 * grid. Every user interaction is sent upward as an EshopProductCatalogueAction through the single
 * onAction callback; the screen only reads EshopProductCatalogueUiState and keeps no catalogue
 * data itself. Paging is driven by the list's scroll position. The top bar and the list share two
 * float states, the bar's measured height and its offset, written by a nested-scroll connection
 * and by the bar's layout pass.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.roundToInt
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.banners.carousel.BannersCarouselWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopProductCatalogueTopBar
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopProductsOutOfStockWidget
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Products per grid row; uiState.products is split into chunks of this size, so 5 products give
 * rows of 2, 2 and 1.
 */
@Suppress("MagicNumber")
private const val CATALOGUE_GRID_COLUMNS_MAX_COUNT = 2

/**
 * Distance from the end, counted in lazy list items, at which the next page is requested. These
 * items include the header items (categories, filter row, optional banners, total text) as well as
 * grid rows.
 */
@Suppress("MagicNumber")
private const val LOAD_MORE_ROWS_THRESHOLD = 5

// How fast the top bar fades out while it is being scrolled away
@Suppress("MagicNumber")
private const val TOP_BAR_FADE_FACTOR = 1.4f

@Composable
internal fun EshopProductCatalogueScreen(
    uiState: EshopProductCatalogueUiState,
    onAction: (EshopProductCatalogueAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Snackbars go through the passed snackbarHostState, so a caller that keeps its own instance
    // can post messages into this scaffold.
    SnackbarScaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            if (uiState.isLoading) {
                // Drawn as the scaffold top bar only while isLoading is true, so it appears above
                // whichever content state is shown.
                LinearProgressIndicator(
                    modifier = Modifier
                        .testTagAsId("ProductCatalogueScreenProgressIndicator")
                        .fillMaxWidth(),
                    color = LocalAppThemeV3.color.brandColorAccent,
                    backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
                    strokeCap = StrokeCap.Butt
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .testTagAsId("ProductCatalogueScreen")
        ) {
            // The retry button of the error state sends OnRefresh, the same action that
            // pull-to-refresh sends.
            LCEStateWidget(
                state = uiState.lce,
                onButtonClick = { onAction(EshopProductCatalogueAction.OnRefresh) }
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction
                )
            }
        }
    }
}

@Composable
private fun Content(
    uiState: EshopProductCatalogueUiState,
    onAction: (EshopProductCatalogueAction) -> Unit
) {
    // productListState is read by the load-more check below; bannersListState keeps the carousel
    // position when the banners item is recomposed.
    val productListState = rememberLazyListState()
    val bannersListState = rememberLazyListState()

    // Keyed on hasLoadedAll and isLoading so a fresh derivedStateOf captures their current values;
    // the layout info it reads is snapshot state, so scrolling alone re-evaluates it.
    val loadMoreProductsEnabled by remember(uiState.hasLoadedAll, uiState.isLoading) {
        derivedStateOf {
            val totalItemsCount = productListState.layoutInfo.totalItemsCount
            // With no visible items the index falls back to 0, which passes the check below only
            // when the list holds no more than the threshold number of items.
            val lastVisibleItemIndex = productListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            // No request while all pages are loaded, while a load is running, or before the list
            // has laid out any items.
            if (uiState.hasLoadedAll || uiState.isLoading || totalItemsCount == 0) {
                false
            } else {
                // Example: 20 products make 10 grid rows, plus 4 header items when banners exist,
                // 14 items in all. Loading starts once item index 9 or later is visible.
                lastVisibleItemIndex >= (totalItemsCount - LOAD_MORE_ROWS_THRESHOLD)
            }
        }
    }

    // Keyed on the boolean, so the action fires once each time the value turns true. Staying true
    // does not repeat it, and isLoading turning on makes it false until the load ends.
    LaunchedEffect(loadMoreProductsEnabled) {
        if (loadMoreProductsEnabled) {
            onAction(EshopProductCatalogueAction.OnLoadMore)
        }
    }

    // Rechunked only when the products list changes, not on every recomposition or scroll.
    val gridRows = remember(uiState.products) { uiState.products.chunked(CATALOGUE_GRID_COLUMNS_MAX_COUNT) }

    // topBarHeightPx stays 0 until the top bar is first measured. topBarOffsetPx runs from minus
    // that height (fully hidden) to 0 (fully shown).
    var topBarHeightPx by remember { mutableFloatStateOf(0f) }
    var topBarOffsetPx by remember { mutableFloatStateOf(0f) }

    // Moves the top bar out of sight while the product list is scrolled
    val nestedScroll = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scroll deltas move the bar before the list sees them. Dragging content up by 50
                // px with a 120 px bar gives an offset of -50. While the height is still 0 the
                // clamp range is 0..0, so the bar cannot move.
                topBarOffsetPx = (topBarOffsetPx + available.y).coerceIn(-topBarHeightPx, 0f)
                // Returning zero consumes nothing, so the list still scrolls by the full delta
                // while the bar slides along with it.
                return Offset.Zero
            }
        }
    }

    // isRefreshing drives the pull indicator, separately from isLoading, which drives the linear
    // bar.
    PullRefreshBox(
        modifier = Modifier
            .testTagAsId("ProductCatalogueScreenPullRefreshBox")
            .fillMaxSize(),
        isRefreshing = uiState.isRefreshing,
        onRefresh = { onAction(EshopProductCatalogueAction.OnRefresh) }
    ) {
        // The connection sits on the Column, a parent of the LazyColumn, so it receives that
        // list's scroll deltas.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScroll)
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .testTagAsId("ProductCatalogueScreenContentColumn")
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds()
                    .graphicsLayer {
                        // Share of the bar that is hidden: 0 when fully shown, 1 when fully
                        // hidden. The guard avoids dividing by a zero height before the first
                        // measure.
                        val collapsedFraction = if (topBarHeightPx <= 0f) 0f else -topBarOffsetPx / topBarHeightPx
                        // The factor makes the bar fade faster than it slides. With a 120 px bar
                        // at offset -50 the share is about 0.42 and the alpha about 0.42. Alpha
                        // reaches 0 once about 71% of the bar, roughly 86 px, is hidden.
                        alpha = (1f - collapsedFraction * TOP_BAR_FADE_FACTOR).coerceIn(0f, 1f)
                    }
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Only the first nonzero measured height is stored; the clamp range and
                        // the fade use that stored value from then on.
                        if (topBarHeightPx == 0f) {
                            topBarHeightPx = placeable.height.toFloat()
                        }
                        // The box reports only the part of the bar still on screen, so the Column
                        // hands the freed space to the weighted LazyColumn. A 120 px bar at offset
                        // -50 reports 70 px.
                        val visibleHeight = (placeable.height + topBarOffsetPx).roundToInt()
                            .coerceIn(0, placeable.height)
                        layout(placeable.width, visibleHeight) {
                            // The bar is drawn shifted up by the offset, and clipToBounds cuts off
                            // the part above the box, so it slides out without being remeasured.
                            placeable.place(0, topBarOffsetPx.roundToInt())
                        }
                    }
            ) {
                EshopProductCatalogueTopBar(
                    selectedCity = uiState.selectedCity,
                    isAuthorized = uiState.isUserAuthorized,
                    onAction = onAction
                )
            }
            // The search row lies outside the collapsing box, so it stays on screen just below the
            // bar as the bar collapses.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .testTagAsId("ProductCatalogueSearchColumn"),
                horizontalArrangement = Arrangement.spacedBy(
                    space = LocalAppThemeV3.spacing.brandSpace200
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the search entry span the whole row width.
                Search(
                    onAction = onAction,
                    modifier = Modifier.weight(1f)
                )
            }
            // The weight gives the list all the height left under the bar and the search row, so
            // the list grows as the bar collapses.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .then(
                        if (uiState.isUserAuthorized) {
                            Modifier
                        } else {
                            // Bottom inset padding is added only for signed-out users; for
                            // authorized users this list adds none.
                            Modifier.navigationBarsPadding()
                        }
                    )
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    .testTagAsId("ProductCatalogueScreenProductLazyColumn"),
                state = productListState
            ) {
                // Header items come first, so product rows start at index 4 with banners or index
                // 3 without.
                item {
                    Categories(
                        modifier = Modifier.padding(
                            top = LocalAppThemeV3.spacing.brandSpace300
                        ),
                        uiState = uiState,
                        onAction = onAction
                    )
                }

                item { FilterAndSort(uiState = uiState, onAction = onAction) }

                // With no banners this item is left out entirely, which moves every later item
                // index down by one.
                if (uiState.banners.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                        ) {
                            // Only banner taps are forwarded, as OnBannerClicked carrying the
                            // tapped banner.
                            BannersCarouselWidget(
                                lazyListState = bannersListState,
                                banners = uiState.banners,
                                spacing = LocalAppThemeV3.spacing.brandSpace400,
                                onBannerShown = { _, _ -> },
                                onBannerAction = { banner, _, _ -> onAction(EshopProductCatalogueAction.OnBannerClicked(banner)) },
                                onSwipe = { }
                            )
                        }
                    }
                }

                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    ) {
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                        // totalText is turned into display text through toStringCompose.
                        Text(
                            text = uiState.totalText.toStringCompose(),
                            modifier = Modifier
                                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                                .testTagAsId("ProductCatalogueScreenProductsTotalCount"),
                            color = LocalAppThemeV3.color.textBaseTertiary,
                            style = LocalAppThemeV3.typography.bodyRegularSmall
                        )
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                    }
                }

                // An empty product list shows the out-of-stock widget in place of the grid, while
                // the header items above stay in place.
                if (uiState.products.isEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppThemeV3.spacing.brandSpace300),
                            contentAlignment = Alignment.Center,
                        ) {
                            EshopProductsOutOfStockWidget()
                        }
                    }
                } else {
                    // One lazy item per grid row, not per product. ContentItemContent gets all
                    // rows and the callback, and the function it returns is invoked with this item
                    // scope and the row index.
                    items(gridRows.size) { index ->
                        ContentItemContent(gridRows, onAction)(this, index)
                    }
                }
            }
        }
    }
}

@Composable
private fun Search(
    onAction: (EshopProductCatalogueAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row acts as a button that sends OnOpenSearchScreen; it holds no text field, only a
    // placeholder label. The clip comes before the ripple, so the ripple follows the rounded
    // corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.sizing.brandSize150))
            .clickableRipple { onAction(EshopProductCatalogueAction.OnOpenSearchScreen) }
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
            .testTagAsId("ProductCatalogueSearchRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWidget(
            painter = painterResource(R.drawable.ic_search),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            modifier = Modifier
                .padding(start = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("ProductCatalogueSearchIcon"),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary)
        )

        Text(
            modifier = Modifier
                .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                .testTagAsId("ProductCatalogueSearchTitle"),
            text = stringResource(R.string.eshop_search_text),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
    }
}

@Composable
private fun Categories(
    uiState: EshopProductCatalogueUiState,
    onAction: (EshopProductCatalogueAction) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier.testTagAsId("ProductCatalogueCategoriesWidgetLazyRow"),
        contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
    ) {
        // One item per category index. CategoriesItemContent gets the full category list, the
        // state and the callback, and the function it returns is invoked with this item scope and
        // the index.
        items(uiState.categories.size) { index ->
            CategoriesItemContent(uiState.categories, uiState, onAction)(this, index)
        }
    }
}

@Composable
private fun FilterAndSort(
    uiState: EshopProductCatalogueUiState,
    onAction: (EshopProductCatalogueAction) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ProductCatalogueSortAndFilterRow"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The sort entry shows the name resource of the selected product type, and tapping it
        // sends OnOpenSortScreen.
        Row(
            modifier = Modifier
                .clickableRipple { onAction(EshopProductCatalogueAction.OnOpenSortScreen) }
                .testTagAsId("ProductCatalogueSort"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_doublesided),
                contentDescription = "ProductCatalogueSort",
                modifier = Modifier.testTagAsId("ProductCatalogueSortIcon")
            )
            Text(
                text = stringResource(uiState.selectedProductType.nameResId),
                modifier = Modifier
                    .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                    .testTagAsId("ProductCatalogueSortTypeText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentMedium
            )
        }
        // Along with SpaceBetween, the weighted spacer pushes the filter icon to the far end.
        Spacer(modifier = Modifier.weight(1f))
        // Only the filter icon is the tap target for OnOpenFiltersScreen.
        Icon(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = "ProductCatalogueFilter",
            modifier = Modifier
                .clickableRipple { onAction(EshopProductCatalogueAction.OnOpenFiltersScreen) }
                .testTagAsId("ProductCatalogueFilterIcon")
        )
    }
}

@Preview
@Composable
private fun EshopProductCatalogueScreenPreview() {
    // Previews the screen with a default-constructed state and an action callback that does
    // nothing.
    Tele2AppTheme {
        EshopProductCatalogueScreen(
            uiState = EshopProductCatalogueUiState(),
            onAction = {}
        )
    }
}
