/*
 * Renders the history screen: a toolbar, a period banner and a pull-to-refresh list of history
 * entries grouped under date headers, plus a shimmer skeleton used while loading. HistoryScreen
 * builds one pull-refresh state, attaches it to the outer Box and hands it down to Content, so the
 * gesture and the indicator share the same state. Every user event is sent upward as a
 * HistoryAction through the single onAction callback. Content also watches the list's scroll
 * position and asks for more transactions once the last entry is laid out.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Number of skeleton rows that LoadingState draws.
 */
private const val LOADING_WIDGET_ITEM_REPEAT = 10

/**
 * Stateless: everything shown comes from uiState, and every interaction (refresh, back, period
 * click, item click, load more) is reported through onAction.
 */
@Composable
fun HistoryScreen(
    uiState: HistoryUiState,
    onAction: (HistoryAction) -> Unit,
) {
    // The refreshing flag comes from uiState, and a pull sends OnRefresh. This same object is
    // passed to Content so the PullRefreshIndicator drawn there follows the gesture detected by
    // the Box's pullRefresh modifier.
    val pullRefreshState = rememberPullRefreshState(
        uiState.refreshing,
        { onAction(HistoryAction.OnRefresh) },
    )

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_history),
                modifier = Modifier
                    .testTagAsId(tag = "HistoryScreenToolbar"),
                onBackClick = { onAction(HistoryAction.OnBackClicked) },
            )
        },
    ) { scaffoldPaddingValues ->
        Box(
            modifier = Modifier
                .padding(
                    paddingValues = scaffoldPaddingValues,
                )
                .testTagAsId(tag = "HistoryScreenPullRefresh")
                .fillMaxSize()
                .background(color = LocalAppTheme.colors.colorFillLight)
                .pullRefresh(state = pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // LoadingState is passed as the loading content. Content is the main slot and receives
            // the shared pull-refresh state.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingState() },
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction,
                    pullRefreshState = pullRefreshState,
                )
            }
        }
    }
}

/**
 * Declared on BoxScope so the indicator at the end can use align(TopCenter) over the list inside
 * HistoryScreen's Box.
 */
@Composable
private fun BoxScope.Content(
    uiState: HistoryUiState,
    onAction: (HistoryAction) -> Unit,
    pullRefreshState: PullRefreshState,
) {
    val listState: LazyListState = rememberLazyListState()

    // Keyed on uiState.history, so a new history list rebuilds the derived state. Otherwise the
    // lambda would keep comparing against the history captured when it was first created.
    val isLastItemVisible by remember(
        uiState.history,
    ) {
        // layoutInfo changes on every scroll frame. derivedStateOf reports a change only when the
        // boolean result flips, which limits recompositions to those moments.
        derivedStateOf {
            val visibleItemsInfo: List<LazyListItemInfo> = listState.layoutInfo.visibleItemsInfo
            // Elvis binds tighter than ==, so an empty layout compares against -1. Lazy indices
            // count the banner at 0 (and the placeholder at 1 when the history is empty), so they
            // are not history indices. With history of 5 entries, the last entry is lazy item 5, and
            // this matches when lazy item 5 is the last one laid out.
            return@derivedStateOf uiState.history.size == visibleItemsInfo.lastOrNull()?.index ?: -1
        }
    }

    // This runs during composition, not inside an effect. The action can therefore be sent again
    // on any recomposition of Content while the flag stays true, so the handler must cope with
    // repeated requests.
    if (isLastItemVisible) {
        onAction(HistoryAction.OnLoadMoreTransactionsRequested)
    }

    LazyColumn(
        state = listState,
    ) {
        // The banner is always lazy item 0. The index check above relies on this.
        item {
            BannerWrapper(
                DataContentItem(title = uiState.period),
                BannerWrapperDefaults.Color.Inverse,
                {
                    // The click lambda is remembered per onAction, so the banner gets the same
                    // instance across recompositions.
                    RightIcon(
                        onClick = remember(onAction) {
                            { onAction(HistoryAction.OnPeriodClicked) }
                        },
                        rightIcon = {
                            Icon(
                                imageVector = Icons.Filled.ChevronRight,
                                contentDescription = Icons.Filled.ChevronRight.name,
                                tint = LocalAppTheme.colors.colorIcon,
                            )
                        },
                    )
                },
                Modifier
                    .padding(all = LocalAppTheme.spacing.paddingL)
                    .testTagAsId("HistoryScreenPickDateWidget"),
            )
        }

        // This placeholder item exists only when the history is empty, and it then occupies lazy
        // index 1.
        if (uiState.history.isEmpty()) {
            item {
                ComposableSingletons.emptyStateLambda(this)
            }
        }

        // No lazy key is given, so lazy items are identified by position. The key() calls below
        // only group composition state inside each item slot, by date for headers and by id for
        // detail rows.
        items(uiState.history) { history ->
            when (history) {
                is History.Date -> key(history.date) {
                    // Date header row. Its test tag embeds the date text, so each header gets a
                    // distinct tag.
                    Text(
                        text = history.date,
                        modifier = Modifier
                            .testTagAsId("HistoryScreenDateElement${history.date}")
                            .fillMaxWidth()
                            .padding(all = LocalAppTheme.spacing.paddingL),
                        color = LocalAppTheme.colors.colorText,
                        style = LocalAppTheme.typographies.heading1Medium,
                    )
                }
                is History.HistoryDetails -> key(history.id) {
                    // Each of the three amountColor values maps to its own theme color, and only
                    // the title color is overridden. For example, RED gives red5.
                    val colors: DataContentDefaults.Colors = DataContentDefaults.colors(
                        titleColor = when (history.amountColor) {
                            History.AmountColor.GREEN -> LocalAppTheme.colors.green6
                            History.AmountColor.RED -> LocalAppTheme.colors.red5
                            History.AmountColor.DARK -> LocalAppTheme.colors.colorText
                        },
                    )

                    // Title, subtitle and formatted amount are each limited to one line and
                    // ellipsized.
                    DataWidget(
                        item = DataContentItem(
                            title = DataContentDefaults.TextItem(
                                text = history.title,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            ),
                            subTitle = DataContentDefaults.TextItem(
                                text = history.subTitle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            ),
                            value = DataContentDefaults.TextItem(
                                text = history.amountFormatted,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            ),
                        ),
                        modifier = Modifier
                            .testTagAsId("HistoryScreenHistoryDetailsElement${history.id}")
                            .clickableRipple(
                                onClick = remember(onAction, history) {
                                    { onAction(HistoryAction.OnHistoryItemClicked(history = history)) }
                                },
                            ),
                        startContent = {
                            Icon(
                                painter = rememberAsyncImagePainter(model = history.categoryImageLink),
                            )
                        },
                        colors = colors,
                    )
                }
            }
        }
    }

    // Placed after the LazyColumn, so it is drawn above the list, centred at the top of the Box.
    PullRefreshIndicator(
        refreshing = uiState.refreshing,
        state = pullRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .testTagAsId("HistoryScreenPullRefreshIndicator"),
    )
}

/**
 * Skeleton shown while the LCE state is loading. It draws 10 shimmering placeholder rows, each
 * preceded by a spacer.
 */
@Composable
internal fun LoadingState() {
    Column(
        modifier = Modifier
            .testTagAsId("HistoryScreenLoadingState")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(LOADING_WIDGET_ITEM_REPEAT) {
            Spacer(
                modifier = Modifier
                    .size(LocalAppTheme.spacing.paddingM),
            )

            // clip comes before shimmerEffect, so the shimmer is drawn inside the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingM,
                    )
                    .height(LocalAppTheme.sizing.size2XL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(isLoading = true),
            )
        }
    }
}

/**
 * Preview in the Content state with a sample period and refreshing off. All other HistoryUiState
 * fields use their default values.
 */
@Composable
@Preview
private fun Tele2HistoryScreenPreview() = Tele2AppTheme {
    HistoryScreen(
        uiState = HistoryUiState(
            refreshing = false,
            lceState = LCEState.Content,
            period = "01.01.2024 - 31.01.2024",
        ),
        onAction = {},
    )
}
