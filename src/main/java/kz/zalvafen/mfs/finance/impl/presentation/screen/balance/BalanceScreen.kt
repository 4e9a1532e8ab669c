/*
 * Renders the balance screen in Jetpack Compose as one LazyColumn holding the balance text with an
 * optional reminder badge, a list of refill entries, a grid of options and a paged block of
 * offers. Data arrives only through BalanceUiState, and each click, width change, paging request
 * and exit is sent out as a BalanceAction through onAction. Apart from that, the screen keeps only
 * its own scroll state. It restores a stored position on first composition and reports the first
 * visible index when it leaves composition.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlin.math.min
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.offer.offersBlockWidget

/**
 * Used as the paging threshold in Content: more offers are requested once the last visible index
 * is greater than the total item count minus this value.
 */
private const val ITEMS_COUNT_BEFORE_OFFERS = 2

/**
 * BalanceScreen displays the user's current balance, an optional
 * payment reminder, refill options, options and offers
 */
@Composable
internal fun BalanceScreen(
    uiState: BalanceUiState,
    onAction: (BalanceAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Read from the current configuration, so a width change, such as on rotation, recomposes with
    // the new value.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Keyed on the width, this effect runs once on entry and again on each width change, so the
    // action receives every new width.
    LaunchedEffect(screenWidthDp) {
        onAction(BalanceAction.OnScreenWidthCalculated(screenWidthDp))
    }
    // The widget's button callback maps to OnActionButtonClicked, and the scaffold and loader
    // below form its content lambda.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(BalanceAction.OnActionButtonClicked) },
    ) {
        // Wraps the snackbarHostState owned by the caller, so snackbars shown through that host
        // from outside this composable appear in this scaffold.
        val scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        )
        SnackbarScaffold(
            modifier = Modifier.testTagAsId(tag = "BalanceScreenScaffold"),
            scaffoldState = scaffoldState,
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.mfs_my_balance),
                    modifier = Modifier.testTagAsId(tag = "BalanceScreenToolbarWidget"),
                    onBackClick = { onAction(BalanceAction.OnBackButtonClicked) },
                    elevation = 0.dp,
                )
            },
        ) {
            Content(
                uiState = uiState,
                onAction = onAction,
            )
        }
        // Composed after the scaffold in the same content lambda, and only while isLoading is
        // true. This flag is separate from isLoadingMore, which drives offer paging.
        if (uiState.isLoading) {
            BlockingLoader()
        }
    }
}

/**
 * Lays out the whole scrollable body and drives offer paging and scroll restore from a single list
 * state.
 */
@Composable
private fun Content(
    uiState: BalanceUiState,
    onAction: (BalanceAction) -> Unit,
) {
    // The same list state serves the paging check, the initial scroll to positionState and the
    // index reported on dispose.
    val listState = rememberLazyListState()

    // Pagination logic
    val shouldLoadMore = remember(uiState.isLoadingMore, uiState.hasMoreOffers) {
        // derivedStateOf rereads layoutInfo on each scroll but notifies readers only when the
        // boolean flips. The remember keys rebuild it because isLoadingMore and hasMoreOffers are
        // plain captured values, not state reads. For example, with 10 items the limit is 10 - 2 =
        // 8, so the check holds only when index 9, the last item, is visible, no load is running
        // and more offers exist.
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val threshold = ITEMS_COUNT_BEFORE_OFFERS
            lastVisibleItem > totalItemsCount - threshold &&
                    !uiState.isLoadingMore &&
                    uiState.hasMoreOffers
        }
    }

    // Content
    LazyColumn(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
            )
            .fillMaxSize(),
        state = listState,
    ) {
        // Balance widget
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace500,
                        vertical = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The balance arrives as a ready string, and its colour comes from the state
                // rather than the theme.
                Text(
                    modifier = Modifier.testTagAsId(tag = "BalanceScreenBalanceText"),
                    text = uiState.balance,
                    textAlign = TextAlign.Center,
                    color = uiState.balanceTextColor,
                    style = LocalAppThemeV3.typography.titleBrandLarge,
                )
                // Payment reminder
                if (!uiState.trustPaymentInforming.isNullOrEmpty()) {
                    // Shown only when the reminder text is neither null nor empty, with its look
                    // chosen by trustPaymentInformingBadgeType.
                    BadgeWidget(
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                            .testTagAsId(tag = "BalanceScreenTrustPaymentInforming"),
                        text = uiState.trustPaymentInforming,
                        type = uiState.trustPaymentInformingBadgeType,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Refill balance widget
        item {
            // The refill title and card are emitted inside this one lazy item, so they scroll as a
            // unit.
            RefillBalanceItems(
                uiState = uiState,
                onAction = onAction,
            )
        }
        // Options widget
        item {
            OptionsWidget(
                uiState = uiState,
                onAction = onAction,
            )
        }
        // Recommended offers
        if (uiState.offers.isNotEmpty()) {
            // Called in the LazyColumn content scope after the three fixed items, and skipped when
            // offers is empty. A click passes the clicked value on inside OnOfferClicked.
            offersBlockWidget(
                offers = uiState.offers,
                onOfferClick = { onAction(BalanceAction.OnOfferClicked(it)) },
            )
        }
    }
    // Load next page when pagination is triggered
    LaunchedEffect(shouldLoadMore.value) {
        // The effect restarts each time the flag changes, so the action goes out once per
        // false-to-true flip rather than on every scroll frame. The check skips the restart caused
        // by flipping back to false.
        if (shouldLoadMore.value) {
            onAction(BalanceAction.OnLoadMoreOffers)
        }
    }
    LaunchedEffect(Unit) {
        // Runs only on first composition, so later changes to positionState do not move the list.
        listState.scrollToItem(uiState.positionState)
    }
    DisposableEffect(Unit) {
        onDispose {
            // Sends the first visible index when Content leaves composition, so the state holder
            // can keep the scroll position.
            onAction(BalanceAction.OnDispose(listState.firstVisibleItemIndex))
        }
    }
}

/**
 * As an extension on LazyItemScope, this can only be called inside a lazy item.
 */
@Composable
private fun LazyItemScope.RefillBalanceItems(
    uiState: BalanceUiState,
    onAction: (BalanceAction) -> Unit,
) {
    Text(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId(tag = "BalanceScreenRefillBalanceItemsTitle"),
        text = stringResource(R.string.mfs_refill_balance_toolbar),
        style = LocalAppThemeV3.typography.bodyAccentLarge,
    )
    // Padding comes before background, so the rounded background sits inside the horizontal inset.
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(
                    size = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                ),
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each refill item becomes one banner, and the test tag embeds item.type. The whole banner
        // and the trailing element both send the same RefillBalanceItemClicked action. An empty
        // list leaves the rounded column with no rows.
        uiState.refillBalanceItems.forEach { item ->
            BannerWrapper(
                item = DataContentItem(
                    title = item.title.toStringCompose(),
                    subTitle = item.subTitle?.toStringCompose(),
                ),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        onClick = { onAction(BalanceAction.RefillBalanceItemClicked(item)) },
                        startContent = {
                            Icon(
                                painter = item.icon.painter(),
                                colorFilter = ColorFilter.tint(uiState.iconColor),
                            )
                        },
                    )
                },
                modifier = Modifier
                    .testTagAsId(tag = "BalanceScreenRefillBalanceItem_${item.type}")
                    .clickableRipple(
                        onClick = { onAction(BalanceAction.RefillBalanceItemClicked(item)) },
                    ),
            )
        }
    }
}

@Composable
private fun OptionsWidget(
    uiState: BalanceUiState,
    onAction: (BalanceAction) -> Unit,
) {
    // Integer division keeps only full rows, capped at two. With 4 per row, 7 options give 7 / 4 =
    // 1 row, so 3 options are not shown, and 9 options give min(2, 2) = 2 rows showing 8.
    // optionsCountInRow must be above zero because it is the divisor.
    val rowsCount = remember(
        uiState.options,
        uiState.optionsCountInRow,
    ) {
        // NOTE: Maximum of 2 rows
        min(2, uiState.options.size / uiState.optionsCountInRow)
    }
    // Top padding separates the grid from the refill block, and each row adds its own bottom
    // padding.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "BalanceScreenOptions")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace600),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows loop
        repeat(rowsCount) { index ->
            val bottomPadding = LocalAppThemeV3.spacing.brandSpace600
            // SpaceBetween spreads the fixed-width cells across the full row width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = bottomPadding,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // columns in each row
                repeat(uiState.optionsCountInRow) { columnIndex ->
                    val itemIndex = remember(uiState.optionsCountInRow, index, columnIndex) {
                        // Row-major index: with 4 per row, row 1 and column 2 give 4 * 1 + 2 = 6.
                        uiState.optionsCountInRow * index + columnIndex
                    }
                    // runCatching turns an out-of-range index into null, which selects the
                    // placeholder branch instead of throwing.
                    val option = runCatching {
                        uiState.options[itemIndex]
                    }.getOrNull()
                    if (option != null) {
                        // Coil loads the icon from iconUrl asynchronously, and the painter is
                        // remembered per cell position in the loop.
                        val imagePainter = rememberAsyncImagePainter(model = option.iconUrl)
                        OptionWidget(
                            painter = imagePainter,
                            title = option.title,
                            onClick = { onAction(BalanceAction.OnOptionClick(option)) },
                        )
                    } else {
                        // NOTE: adding an empty placeholder item if data is not available
                        Box(
                            modifier = Modifier
                                .size(80.dp, 72.dp)
                                .testTagAsId(tag = "OptionsWidgetItemPlaceholder_$itemIndex"),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single option cell: a large square icon above a centred title.
 */
@Composable
private fun OptionWidget(
    painter: Painter,
    title: String,
    onClick: () -> Unit,
) {
    // The fixed 80dp width matches the placeholder box, so real cells and empty slots are spaced
    // alike under SpaceBetween.
    Column(
        modifier = Modifier
            .width(80.dp)
            .clickableRipple(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and the whole column both receive onClick, so a tap on either reaches the same
        // callback.
        IconWidget(
            painter = painter,
            background = IconBackground.Square(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.Large,
            ),
            modifier = Modifier
                .testTagAsId(tag = "OptionsWidgetItemTextIcon")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            contentDescription = "Close",
            onClick = onClick,
        )
        // Titles longer than two lines end in an ellipsis and stay centred under the icon within
        // the 80dp width.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "OptionsWidgetItemText")
                .padding(top = LocalAppThemeV3.spacing.brandSpace200),
            text = title,
            color = LocalAppThemeV3.color.textBaseSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}
