/*
 * Renders the finance main page in Jetpack Compose: either a full-screen forced-update widget, or
 * a header with the phone number and a history icon above a pull-to-refresh list. MainPageScreen
 * holds no state of its own. All input comes from MainPageUiState and OperationUiState, and every
 * gesture or lifecycle event goes out as a MainPageAction or OperationAction through the two
 * callbacks. OperationScreen wraps Content in pull-to-refresh and loading/error/content handling.
 * Content builds the lazy list of header, option pager, favorites, ad banner pager and offers,
 * asks for more offers at the end, and hands back its scroll position on dispose so the next
 * composition can restore it.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import org.koin.compose.koinInject

import kz.zalvafen.checkversion.api.presentation.widget.CheckVersionWidgetProvider
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.common.compose.util.DisposableEffectWithLifecycle
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.presentation.compose.widget.FavoritesWidget
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationAction
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationUiState
import kz.zalvafen.mfs.finance.impl.presentation.offer.offersBlockWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Threshold for the load-more check in Content. The trigger fires once the last visible index is
 * greater than totalItemsCount minus this value, so with 10 items it fires at index 9 but not at
 * index 8.
 */
private const val ITEMS_COUNT_BEFORE_OFFERS = 2

/**
 * Entry point of the page. The order matters: the force-update check comes first, then the width
 * and resume effects are registered, then the header and OperationScreen are laid out.
 */
@Composable
internal fun MainPageScreen(
    mainPageUiState: MainPageUiState,
    operationUiState: OperationUiState,
    onActionMainPage: (MainPageAction) -> Unit,
    onActionOperation: (OperationAction) -> Unit
) {
    // A non-null forceUpdate replaces the whole page. Because of the early return below, the width
    // and resume effects are never registered while it is shown, so no OnResume actions are sent
    // in that state.
    mainPageUiState.forceUpdate?.let { forceUpdateInfo ->
        val checkVersionWidgetProvider = koinInject<CheckVersionWidgetProvider>()

        // The widget comes from Koin, receives a fixed source tag, and is given no click handler
        // from this screen.
        checkVersionWidgetProvider.invoke(
            info = forceUpdateInfo,
            source = "mainMFS",
            onClick = null,
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .testTagAsId("MainPageScreenForceUpdate")
        )
        // Leaving here skips the rest of the body, including the header, effects and list, for as
        // long as forceUpdate stays non-null.
        return
    }

    // Reading the width from LocalConfiguration makes this composable recompose when the
    // configuration changes, for example on rotation.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Keyed on the width, so the action is sent on first composition and again only when the width
    // actually changes.
    LaunchedEffect(screenWidthDp) {
        onActionOperation(OperationAction.OnScreenWidthCalculated(screenWidthDp))
    }

    // Only ON_RESUME is handled, and every other lifecycle event is ignored.
    DisposableEffectWithLifecycle { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Both view models are told about the resume, the main page first and then the
                // operations.
                onActionMainPage(MainPageAction.OnResume)
                onActionOperation(OperationAction.OnResume)
            }

            else -> {}
        }
    }

    // Status bar padding is applied once on this outer column, so the header and the list below
    // both start under the status bar.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row. SpaceBetween pushes the phone text and the history icon to opposite ends
        // when both are present.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank phone string hides the text entirely instead of reserving empty space for
            // it.
            if (mainPageUiState.phone.isNotBlank()) {
                Text(
                    text = mainPageUiState.phone,
                    modifier = Modifier.testTagAsId("MainPageHeaderPhone"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge
                )
            }

            // The history icon is the only tappable element in the header.
            Icon(
                painter = painterResource(R.drawable.ic_mfs_no_history),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                    .size(24.dp)
                    .clickableRipple(onClick = remember(onActionMainPage) { { onActionMainPage(MainPageAction.OnHistoryIconClicked) } })
                    .testTagAsId("MainPageHeaderHistoryIcon")
            )
        }

        // The rest of the page takes all remaining height below the header.
        OperationScreen(mainPageUiState, operationUiState, onActionMainPage, onActionOperation)
    }
}

/**
 * Adds pull-to-refresh and the loading/error/content switch around the list.
 */
@Composable
private fun OperationScreen(
    mainPageUiState: MainPageUiState,
    operationUiState: OperationUiState,
    onActionMainPage: (MainPageAction) -> Unit,
    onActionOperation: (OperationAction) -> Unit
) {
    // The refreshing flag comes from the UI state. The spinner stays visible until
    // OperationUiState.refreshing turns false again, not merely until the gesture ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = operationUiState.refreshing,
        onRefresh = remember(onActionOperation) { { onActionOperation(OperationAction.OnRefreshPage) } }
    )

    // The pullRefresh modifier sits on the Box, so a drag anywhere over the list can start a
    // refresh.
    Box(
        modifier = Modifier
            .testTagAsId("OperationPageScreenPullRefresh")
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Content is only composed in the widget's content state. A tap on its button sends
        // OnRetry.
        LCEStateWidget(
            state = operationUiState.lceState,
            {},
            onButtonClick = { onActionOperation(OperationAction.OnRetry) }
        ) {
            // Content runs inside the Box's scope, which lets it align the refresh indicator
            // against this Box.
            Content(
                mainPageUiState,
                operationUiState,
                onActionMainPage,
                onActionOperation,
                pullRefreshState
            )
        }
    }
}

/**
 * BoxScope receiver is needed so PullRefreshIndicator can use align(TopCenter) within
 * OperationScreen's Box.
 */
@Composable
private fun BoxScope.Content(
    mainPageUiState: MainPageUiState,
    operationUiState: OperationUiState,
    onActionMainPage: (MainPageAction) -> Unit,
    onActionOperation: (OperationAction) -> Unit,
    pullRefreshState: PullRefreshState
) {
    // The list state is remembered here and is also read on dispose to report the scroll position.
    val listState = rememberLazyListState()
    // True when the list is scrolled close to its end and more offers can be requested
    val shouldLoadMore by remember(operationUiState.isLoadingMore, operationUiState.hasMoreOffers) {
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            val lastVisibleItemIndex =
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleItemIndex > totalItemsCount - ITEMS_COUNT_BEFORE_OFFERS && !operationUiState.isLoadingMore && operationUiState.hasMoreOffers
        }
    }

    // Keyed on the boolean, so the action is sent each time shouldLoadMore changes to true, not on
    // every scroll frame while it stays true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onActionOperation(OperationAction.OnLoadMoreOffers)
        }
    }

    // Item order is header, options, favorites, banners, then offers. Options and favorites are
    // skipped when empty, which shifts the indices of every later item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("OperationPageScreenContent"),
        state = listState,
    ) {
        item {
            MainPageHeader(uiState = mainPageUiState, onAction = onActionMainPage)
        }

        // No pager item is added at all when there are no option pages.
        if (operationUiState.optionPages.isNotEmpty()) {
            item {
                OptionsWidget(
                    state = operationUiState,
                    onActionOperation = onActionOperation
                )
            }
        }

        if (operationUiState.favorites.isNotEmpty()) {
            item {
                FavoritesWidget(
                    favorites = operationUiState.favorites,
                    onAction = onActionOperation
                )
            }
        }

        // The banner item is always added, even when adBanners is empty. In that case it shows
        // only its bottom spacer.
        item {
            AddBannersWidget(
                state = operationUiState,
                onActionOperation = onActionOperation
            )
        }

        // offersBlockWidget is called on the LazyListScope, so it adds its own items to this list
        // rather than a single nested item.
        val offers = operationUiState.offers
        if (offers.isNotEmpty()) {
            offersBlockWidget(
                offers = offers,
                onOfferClick = { offerId -> onActionOperation.invoke(OperationAction.OnOfferClick(offerId)) },
                title = operationUiState.offerBlockTitle
            )
        }
    }


    // Declared after the LazyColumn so it is drawn on top of the list content.
    PullRefreshIndicator(
        refreshing = operationUiState.refreshing,
        state = pullRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .testTagAsId("OperationPageScreenPullRefreshIndicator")
    )

    // Runs once when Content enters composition and restores the index saved by the dispose effect
    // below. positionState is read only at that moment, so later changes to it do not scroll the
    // list.
    LaunchedEffect(Unit) {
        listState.scrollToItem(operationUiState.positionState)
    }

    // Saves the scroll position when the content leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // The index is taken from the list as laid out at disposal time, so it matches the
            // item order built above.
            onActionOperation.invoke(OperationAction.OnDispose(listState.firstVisibleItemIndex))
        }
    }
}

/**
 * Paged grid of options: each page shows 2 rows of optionsCountInRow cells, with optional dots
 * under it.
 */
@Composable
private fun OptionsWidget(
    state: OperationUiState,
    onActionOperation: (OperationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .testTagAsId("MainPageScreenAddBannersWidget")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace600)
    ) {
        // The page count is recomputed only when the optionPages list changes.
        val pageCount = remember(state.optionPages) { state.optionPages.size }
        val pagerState =
            rememberPagerState { pageCount }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTagAsId("OptionsWidgetHorizontalPager"),
        ) { page ->
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Two rows per page are fixed here, independent of how many options a page holds.
                repeat(2) { rowIndex ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = LocalAppThemeV3.spacing.brandSpace400,
                                end = LocalAppThemeV3.spacing.brandSpace400,
                                bottom = LocalAppThemeV3.spacing.brandSpace600
                            ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Cell index within a page is optionsCountInRow times rowIndex plus
                        // columnIndex. With 4 per row, row 1 column 2 gives 6.
                        repeat(state.optionsCountInRow) { columnIndex ->
                            val itemIndex = remember { state.optionsCountInRow * rowIndex + columnIndex }
                            // A missing page or an index past the page's options gives null
                            // through runCatching rather than throwing.
                            val option = kotlin.runCatching { state.optionPages[page].options[itemIndex] }
                                .getOrNull()

                            // A missing option becomes an empty 78x70 box, the same size as
                            // OptionWidget, so SpaceBetween keeps the remaining cells in their
                            // columns.
                            option?.let {
                                OptionWidget(
                                    option = option,
                                    onActionOperation = onActionOperation
                                )
                            } ?: Box(
                                modifier = Modifier
                                    .size(width = 78.dp, height = 70.dp)
                                    .testTagAsId("OptionsWidgetItemPlaceholder_$itemIndex")
                            )
                        }
                    }
                }
            }
        }

        // Dots appear only when there are at least two pages.
        if (pageCount > 1) {
            Row(
                modifier = Modifier
                    .testTagAsId("OptionsWidgetDots")
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace800),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(
                    LocalAppThemeV3.spacing.brandSpace200,
                    Alignment.CenterHorizontally
                )
            ) {
                // One 8dp circle per page, with the current page drawn in the accent colour and
                // the others in the disabled colour.
                repeat(pageCount) { index ->
                    Box(
                        modifier = Modifier
                            .testTagAsId("OptionsWidgetDot_$index")
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                if (pagerState.currentPage == index)
                                    LocalAppThemeV3.color.textAccentDefault
                                else
                                    LocalAppThemeV3.color.iconDisabledDefault
                            )
                    )
                }
            }
        }
    }
}

/**
 * Single tappable option tile, fixed at 78x70, with an icon above a title.
 */
@Composable
private fun OptionWidget(
    option: Option,
    onActionOperation: (OperationAction) -> Unit
) {
    // Clip is applied before clickableRipple so the ripple stays inside the rounded corners.
    Column(
        modifier = Modifier
            .testTagAsId("OperationScreenOptionWidget_${option.code}")
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius200
                )
            )
            .clickableRipple(
                onClick = remember(
                    onActionOperation,
                    option
                ) { { onActionOperation(OperationAction.OnOptionClick(option)) } }
            )
            .size(width = 78.dp, height = 70.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loading and error both show the same shimmer placeholder, so a failed icon never leaves
        // an empty gap.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(option.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("OperationScreenOptionWidgetImage_${option.code}")
                .padding(bottom = 6.dp)
                .size(32.dp),
            loading = { OptionImageLoadingWidget(option.code) },
            error = { OptionImageLoadingWidget(option.code) },
            contentScale = ContentScale.Fit
        )

        // The title is centred and cut off after two lines so every tile keeps its fixed height.
        Text(
            text = option.title,
            modifier = Modifier.testTagAsId("OperationScreenOptionWidgetTitle_${option.code}"),
            style = LocalAppThemeV3.typography.bodyAccentSmall,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * 32dp shimmering square matching the icon size, tagged with the option code for tests.
 */
@Composable
private fun OptionImageLoadingWidget(code: String) {
    // Clipped before the shimmer is applied, so the shimmer follows the rounded shape.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .shimmerEffect()
            .testTagAsId("OperationScreenOptionWidgetImageShimmer_$code"),
    )
}

/**
 * Ad banner pager with a shimmer shown until each image loads, width-based dots, and a trailing
 * spacer.
 */
@Composable
private fun AddBannersWidget(state: OperationUiState, onActionOperation: (OperationAction) -> Unit) {
    // The page count follows the adBanners list. With an empty list the pager has no pages and no
    // dots are drawn.
    val pageCount = remember(state.adBanners) { state.adBanners.size }
    val pagerState =
        rememberPagerState { pageCount }

    // Each new banner list sends the pager back to its first page. The pageCount guard prevents
    // scrolling when there are no pages.
    LaunchedEffect(state.adBanners) {
        if (pageCount > 0) pagerState.scrollToPage(0)
    }

    Column(
        modifier = Modifier
            .testTagAsId("OperationScreenAddBannersWidget")
            .fillMaxWidth()
    ) {
        HorizontalPager(state = pagerState) { page ->
            val banner = state.adBanners[page]
            val shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(banner.image)
                .crossfade(true)
                .build()

            // The flag is saved and keyed by the image request, so the shimmer starts again
            // whenever the request changes.
            var showLoader by rememberSaveable(imageRequest) { mutableStateOf(true) }
            // Only onSuccess clears the flag, so the shimmer remains after a failed load.
            if (showLoader) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(horizontal = LocalAppTheme.spacing.paddingL)
                        .clip(shape)
                        .background(LocalAppTheme.colors.gray5)
                        .shimmerEffect(true)
                )
            }

            // FillWidth scales each banner to the available width, and a tap sends that page's
            // banner with OnBannerClick.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("OperationScreenAddBannersWidgetBannerImage")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .clip(shape)
                    .clickableRipple(onClick = remember(onActionOperation, banner) {
                        { onActionOperation(OperationAction.OnBannerClick(banner)) }
                    }),
                onSuccess = { showLoader = false },
                contentScale = ContentScale.FillWidth
            )
        }

        // Dots appear only for two or more banners.
        if (pageCount > 1) {
            Row(
                modifier = Modifier
                    .testTagAsId("OperationScreenScreenAddBannersWidgetDots")
                    .padding(top = LocalAppTheme.spacing.paddingS)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(
                    LocalAppTheme.spacing.paddingXS,
                    Alignment.CenterHorizontally
                )
            ) {
                // The current page's dot is 18dp wide in the primary colour, and the others are
                // 10dp wide in gray.
                repeat(pageCount) { index ->
                    Box(
                        modifier = Modifier
                            .testTagAsId("OperationScreenAddBannersWidgetDot")
                            .width(if (pagerState.currentPage == index) 18.dp else 10.dp)
                            .height(6.dp)
                            .clip(CircleShape)
                            .background(
                                if (pagerState.currentPage == index)
                                    LocalAppTheme.colors.colorPrimaryBase
                                else
                                    LocalAppTheme.colors.gray5
                            )
                    )
                }
            }
        }
        // The spacer is added even when there are no banners, so some gap always follows this
        // item.
        Spacer(Modifier.size(LocalAppTheme.spacing.margin3XL))
    }
}


/**
 * Preview with a sample header state, default operation state and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun MainPageScreenPreview() {
    // The theme wrapper supplies the LocalAppThemeV3 values the screen reads.
    Tele2AppThemeV3 {
        // The forceUpdate field is not set in this state, so the preview shows the normal page
        // layout rather than the update widget.
        kz.zalvafen.mfs.finance.impl.presentation.main.MainPageScreen(
            MainPageUiState(
                phone = "+7 777 777 77 77",
                operatorType = OperatorType.Tele2
            ),
            OperationUiState(),
            {},
            {}
        )
    }
}
