/*
 * Renders the detailing screen from a DetailingUiState and reports user events and some lifecycle
 * events back through onAction. DetailingScreen builds a scaffold whose toolbar elevation follows
 * the list's scroll position, with an LCE widget that shows Content. Content maps uiState.blocks
 * to lazy list items by block code and can wrap each item in an onboarding tooltip. Three
 * LaunchedEffects drive the tooltip flow: they scroll to the next tooltip's block, or skip the
 * scroll for certain steps, and then send OnTooltipContentScrolled. The list position starts from
 * uiState.contentScrollState and is saved across recreation.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.R as CoreUiR
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode
import kz.zalvafen.detailing.impl.presentation.model.DetailingBlockDvo
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.tooltip.TooltipContent
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.tooltip.getTooltipBuilder
import kz.zalvafen.detailing.impl.presentation.screen.widgets.DetailingCategoriesWidget
import kz.zalvafen.detailing.impl.presentation.screen.widgets.DetailingCostsBannerWidget
import kz.zalvafen.detailing.impl.presentation.screen.widgets.DetailingPeriodWidget
import kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer.DetailingHistoryBlockShimmerWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * State comes in through uiState, and every event goes out as a DetailingAction. The only local
 * state is the list scroll position and the snackbar host, which callers may supply.
 */
@Composable
fun DetailingScreen(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {

    // Resources can only be read during composition, so the month names are read here and handed
    // to the state holder once by the Unit-keyed effect below.
    val monthsShort = stringArrayResource(CoreUiR.array.calendar_short_month)
    // The initializer runs only on first composition. After that, the Saver restores the position,
    // so later changes to uiState.contentScrollState do not replace this instance.
    val listState = rememberSaveable(saver = LazyListState.Saver) {
        uiState.contentScrollState
    }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. It is true once the list leaves the very top, either by a later first item or by a
    // positive offset on item 0.
    val isScrolled by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > FIRST_VISIBLE_ITEM_INDEX ||
            listState.firstVisibleItemScrollOffset > FIRST_VISIBLE_ITEM_INDEX
        }
    }

    // The effect restarts whenever nextTooltipIndex changes, and a null index does nothing. Both
    // step lookups yield null when the block is absent or has no tooltip. If activeTooltipStep is
    // also null, null == null counts as a match, and the scroll is skipped.
    LaunchedEffect(uiState.nextTooltipIndex) {
        uiState.nextTooltipIndex?.let { index ->
            val periodFilterStep = uiState.blocks
                .find { it.blockCode == DetailingPriorityBlockCode.HISTORY }
                ?.tooltipDvo?.step
            val categoryFilterStep = uiState.blocks
                .find { it.blockCode == DetailingPriorityBlockCode.CATEGORY_SOLO }
                ?.tooltipDvo?.step
            val isPeriodFilter = uiState.activeTooltipStep == periodFilterStep
            val isCategoryFilter = uiState.activeTooltipStep == categoryFilterStep
            if (!isPeriodFilter && !isCategoryFilter) {
                // The scroll suspends until the animation ends, so the action is sent only after
                // it. If a new index cancels this effect mid-scroll, the action is never sent.
                listState.animateScrollToIndex(index)
                onAction(DetailingAction.OnTooltipContentScrolled)
            }
        }
    }
    // When the CATEGORY_SOLO step becomes active, the scroll is treated as done without moving the
    // list. The non-null check stops a missing solo block or tooltip (null step) from matching a
    // null active step.
    LaunchedEffect(uiState.activeTooltipStep) {
        val categoryFilterStep = uiState.blocks
            .find { it.blockCode == DetailingPriorityBlockCode.CATEGORY_SOLO }
            ?.tooltipDvo?.step
        if (uiState.activeTooltipStep != null && uiState.activeTooltipStep == categoryFilterStep) {
            onAction(DetailingAction.OnTooltipContentScrolled)
        }
    }

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onAction(DetailingAction.OnShortMonthsLoaded(monthsShort.toList()))
    }

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("DetailingScreenToolbar"),
                title = stringResource(R.string.detailing_title),
                elevation = if (isScrolled) 8.dp else 0.dp,
                actions = {
                    if (uiState.isShareIconVisible) {
                        IconWidget(
                            painter = painterResource(R.drawable.ic_share_costs),
                            background = IconBackground.NoBackground(
                                size = NoBackgroundIconSize.Small
                            ),
                            modifier = Modifier.testTagAsId("DetailingScreenSendDetailingIcon"),
                            onClick = { onAction(DetailingAction.OnSendDetailingReport) }
                        )
                    }
                },
                onBackClick = { onAction(DetailingAction.OnCloseScreen) }
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .testTagAsId("DetailingScreen")
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Content is composed only for the state lceState selects. The widget's button
                // sends OnRefreshClicked.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(DetailingAction.OnRefreshClicked) },
                    content = {
                        Content(
                            uiState = uiState,
                            onAction = onAction,
                            listState = listState
                        )
                    }
                )
            }
        }
    )
}

/**
 * Emits one lazy item per renderable block, in uiState.blocks order. The same listState is passed
 * in so the tooltip effects can scroll it.
 */
@Composable
private fun Content(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit,
    listState: LazyListState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseDefault),
        state = listState
    ) {
        uiState.blocks.forEachIndexed { index, dvo ->
            val showTooltip = uiState.nextTooltipIndex == index && uiState.shouldShowTooltip
            // UNKNOWN and CATEGORY_SOLO emit no item. The solo tooltip is shown inside the
            // CATEGORY_LIST block instead.
            when (dvo.blockCode) {
                DetailingPriorityBlockCode.QUICK_FILTERS -> {
                    item {
                        BlockItemWithTooltip(
                            content = { PeriodBlock(uiState, onAction) },
                            dvo = dvo,
                            showTooltip = showTooltip,
                            showOuterTooltip = uiState.shouldShowOuterTooltipForBlock(dvo),
                            onAction = onAction
                        )
                    }
                }
                DetailingPriorityBlockCode.HISTORY -> {
                    item {
                        BlockItemWithTooltip(
                            content = { HistoryBlock(uiState, onAction) },
                            dvo = dvo,
                            showTooltip = showTooltip,
                            showOuterTooltip = uiState.shouldShowOuterTooltipForBlock(dvo),
                            onAction = onAction
                        )
                    }
                }
                DetailingPriorityBlockCode.CATEGORY_LIST -> {
                    item {
                        BlockItemWithTooltip(
                            content = {
                                val tooltipDvo = if (uiState.isActiveCategorySoloTooltip)
                                    uiState.categorySoloBlock?.tooltipDvo
                                else dvo.tooltipDvo
                                CategoriesBlock(uiState, onAction, tooltipDvo, showTooltip)
                            },
                            dvo = dvo,
                            showTooltip = showTooltip,
                            showOuterTooltip = uiState.shouldShowOuterTooltipForBlock(dvo),
                            onAction = onAction
                        )
                    }
                }
                DetailingPriorityBlockCode.UNKNOWN -> Unit
                DetailingPriorityBlockCode.CATEGORY_SOLO -> Unit
            }
        }
    }
}

/**
 * Without an outer tooltip the content is drawn as is. With one, TooltipWidget wraps the content,
 * and showTooltip decides whether the bubble is shown.
 */
@Composable
private fun BlockItemWithTooltip(
    content: @Composable () -> Unit,
    dvo: DetailingBlockDvo,
    showTooltip: Boolean,
    showOuterTooltip: Boolean,
    onAction: (DetailingAction) -> Unit
) {
    if (showOuterTooltip) {
        // If an outer tooltip is requested but the block has no tooltipDvo, the early return skips
        // the content too, so nothing is drawn for this block.
        val tooltipDvo = dvo.tooltipDvo ?: return
        Box(
            modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace100),
            contentAlignment = Alignment.TopStart
        ) {
            TooltipWidget(
                shouldShowTooltip = showTooltip,
                builder = getTooltipBuilder(),
                tooltipContent = { TooltipContent(tooltipDvo, onAction) },
                content = content
            )
        }
    } else {
        content()
    }
}

/**
 * The branches are checked in order. Loading wins even when history data exists, and a null
 * history or null or empty days list shows the empty state.
 */
@Composable
private fun HistoryBlock(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit
) {
    val history = uiState.detailingCostsHistory

    when {
        uiState.isHistoryBlockLoading -> {
            DetailingHistoryBlockShimmerWidget()
        }
        history == null || history.days.isNullOrEmpty() -> {
            EmptyStateBlock()
        }
        else -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HistoryHeader(history.title, uiState.costType)
                // The days sit in a plain Column inside one lazy item, so every banner is composed
                // together rather than lazily.
                history.days.forEach { day ->
                    DetailingCostsBannerWidget(
                        day = day,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

@Composable
private fun PeriodBlock(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit
) {
    // The constant background fills the full width behind the period widget, which reads uiState
    // and sends actions itself.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        contentAlignment = Alignment.TopStart
    ) {
        DetailingPeriodWidget(uiState, onAction)
    }
}

@Composable
private fun CategoriesBlock(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit,
    tooltipDvo: DetailingTooltipDvo? = null,
    showTooltip: Boolean = false
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        contentAlignment = Alignment.TopStart
    ) {
        // tooltipDvo may be null, either by default or when no solo block exists. showTooltip is
        // passed through unchanged.
        DetailingCategoriesWidget(
            uiState = uiState,
            onAction = onAction,
            dvo = tooltipDvo,
            showTooltip = showTooltip
        )
    }
}

@Composable
private fun HistoryHeader(
    title: String,
    type: String
) {
    // SpaceBetween pins the title to the start and the cost type to the end of the row. Bottom
    // padding is one step smaller than the other three sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("DetailingScreenHistoryTitleAndType")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
        Text(
            text = type,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )
    }
}

@Composable
private fun EmptyStateBlock(modifier: Modifier = Modifier) {
    // The column only positions the shared EmptyState. The caller's modifier applies to the
    // column, not to EmptyState.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        EmptyState(
            modifier = Modifier.testTagAsId("DetailingScreenHistoryEmptyState"),
            title = stringResource(R.string.detailing_empty_state_title),
            subtitle = stringResource(R.string.detailing_empty_state_subtitle)
        )
    }
}

// Centers a visible item in the viewport, otherwise scrolls straight to it.
private suspend fun LazyListState.animateScrollToIndex(index: Int) {
    // Only items currently laid out are found, so an off-screen index falls through to the else
    // branch.
    val item = layoutInfo.visibleItemsInfo.find { it.index == index }
    if (item != null) {
        // Worked example: viewportEndOffset 1000 gives a centre of 500. An item at offset 700 with
        // size 200 has its centre at 800, so delta is 300 and the list scrolls forward 300 px. A
        // negative delta scrolls backward.
        val center = layoutInfo.viewportEndOffset / 2
        val itemCenter = item.offset + item.size / 2
        val delta = itemCenter - center
        animateScrollBy(delta.toFloat())
    } else {
        // Not visible, so the item is brought to the top of the viewport rather than centred.
        animateScrollToItem(index)
    }
}

/**
 * Renders the screen inside the app theme with a default DetailingUiState and a no-op action
 * handler.
 */
@Composable
private fun DetailingScreenPreview() {
    Tele2AppThemeV3 {
        DetailingScreen(
            uiState = DetailingUiState(),
            onAction = {},
        )
    }
}

/**
 * This threshold serves both the first visible index and its scroll offset in the isScrolled
 * check.
 */
private const val FIRST_VISIBLE_ITEM_INDEX = 0
