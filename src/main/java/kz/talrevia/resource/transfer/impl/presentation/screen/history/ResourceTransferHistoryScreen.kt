/*
 * Draws the resource-transfer history screen from a `ResourceTransferHistoryUiState` and sends
 * user clicks to `onAction` as `ResourceTransferHistoryAction` values. The screen itself holds
 * only scroll state. The data, filter selection and close-button visibility all come from the
 * state it receives. The top-level composable places a toolbar, an optional row of filter chips
 * and an `LCEStateWidget`. That widget shows either shimmer placeholders or a content slot, and
 * the slot draws either the filled history list or an empty state. The shimmer view and the filled
 * view each derive an `isScrolled` flag from their list's first visible index. They pass it to
 * `ShadowContainer`, which is overlaid on the list top and draws a fading shadow once content has
 * moved under it.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryDetailsDvo
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryInfoDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Used twice while loading: once as the number of placeholder chips, and once as the number of
 * placeholder header-and-row pairs in the shimmer list.
 */
private const val LOADING_LARGE_ITEM_COUNT = 10
/**
 * Opacity of the black at the top edge of the shadow gradient, which fades to fully transparent at
 * the bottom.
 */
private const val SHADOW_ALPHA = 0.2f

/**
 * Stateless entry point. Every callback here only wraps a click into an action and passes it to
 * `onAction`. The caller must react to those actions and supply a new `uiState` for anything on
 * screen to change.
 */
@Composable
fun ResourceTransferHistoryScreen(
    uiState: ResourceTransferHistoryUiState,
    onAction: (ResourceTransferHistoryAction) -> Unit,
) {
    Scaffold(
        topBar = {
            ToolbarWidget(
                stringResource(R.string.resource_transfer_history_toolbar),
                Modifier.testTagAsId("ResourceTransferHistoryToolbar"),
                onBackClick = { onAction(ResourceTransferHistoryAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) {
        Column(
            Modifier
                .padding(it)
                .fillMaxSize(),
        ) {
            // Both conditions are needed for the chips to appear. An empty filter list hides the
            // row even when `areFiltersVisible` is true. This row sits above the LCE widget, so it
            // stays fixed while the list scrolls.
            if (uiState.filters.isNotEmpty() && uiState.areFiltersVisible) {
                ChipsGroup(
                    {
                        // These spacers, here and at the end of the row, give the scrollable chip
                        // row side insets. Inside a horizontally scrolling group they scroll away
                        // with the chips, whereas padding on the group would not.
                        Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                        uiState.filters.forEach { filter ->
                            ChipWidget(
                                filter.title.toStringCompose(),
                                filter.isSelected,
                                onClick = { onAction(ResourceTransferHistoryAction.OnFilterItemClick(filter)) },
                                modifier = Modifier.testTagAsId("ChipsGroupChipWidget+${filter.title}"),
                                false,
                                leadingIcon = filter.icon?.painter(),
                                trailingIcon = if (filter.isCloseButtonVisible) {
                                    // Only chips flagged with `isCloseButtonVisible` get a close
                                    // icon. Tapping that icon sends `OnResetButtonClick`, not
                                    // `OnFilterItemClick`, so it resets the filters instead of
                                    // toggling that one chip.
                                    rememberVectorPainter(Icons.Default.Close)
                                } else {
                                    null
                                },
                                onTrailingClick = { onAction(ResourceTransferHistoryAction.OnResetButtonClick) },
                            )
                        }
                        Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                    },
                    modifier = Modifier
                        .testTagAsId("ResourceTransferFilledHistoryChipsGroup")
                        .fillMaxWidth()
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                    isScrollable = true,
                )
            }
            // `lceState` decides between the shimmer loading content and the trailing content
            // lambda. The widget's button callback is wired to `OnRefreshButtonClick`.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {
                    ResourceTransferHistoryShimmerWidget(uiState.areFiltersVisible)
                },
                onButtonClick = { onAction(ResourceTransferHistoryAction.OnRefreshButtonClick) },
            ) {
                // Local binding so the smart cast to `Filled` or `Empty` holds. A null
                // `historyInfo` renders nothing, leaving the area below the chips blank even when
                // the content branch is active.
                when (val historyInfo = uiState.historyInfo) {
                    is ResourceTransferHistoryInfoDvo.Filled ->
                        ResourceTransferFilledHistoryWidget(
                            historyInfo,
                            uiState.scrollState,
                            onAction,
                        )
                    is ResourceTransferHistoryInfoDvo.Empty ->
                        ResourceTransferEmptyHistoryWidget(historyInfo, onAction)
                    null -> Unit
                }
            }
        }
    }
}

@Composable
private fun ResourceTransferHistoryShimmerWidget(
    areFiltersVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A fresh, unsaved list state. Placeholder scroll position is not kept and is not shared
        // with the real list's `scrollState`.
        val listState = rememberLazyListState()
        // The shadow is shown once the list is scrolled past its first item.
        val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("ResourceTransferHistoryShimmerWidget"),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        ) {
            // While loading, the placeholder chips are the list's first item, so they scroll away
            // with the placeholders. The real chip row, by contrast, stays above the list. The
            // chip row is included whenever `areFiltersVisible` is true, without the non-empty
            // filter check used by the real screen.
            if (areFiltersVisible) {
                item {
                    ChipsGroup(
                        {
                            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                            repeat(LOADING_LARGE_ITEM_COUNT) {
                                ShimmerChip()
                            }
                            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                        },
                        Modifier.fillMaxWidth(),
                        isScrollable = true,
                    )
                }
            }
            // Each of the `LOADING_LARGE_ITEM_COUNT` items draws a header shimmer followed by a
            // row shimmer. The result is 10 pairs, each spaced `brandSpace100` apart by the column
            // arrangement.
            items(LOADING_LARGE_ITEM_COUNT) {
                HeaderShimmer()
                ShimmerFilledItem()
            }
        }

        // Declared after the `LazyColumn` inside a `Box` aligned to `TopStart`, so it is drawn on
        // top of the list's upper edge.
        ShadowContainer(isScrolled)
    }
}

@Composable
private fun ResourceTransferEmptyHistoryWidget(
    empty: ResourceTransferHistoryInfoDvo.Empty,
    onAction: (ResourceTransferHistoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxSize()
            .testTagAsId("ResourceTransferEmptyHistoryWidget"),
        contentAlignment = Alignment.Center,
    ) {
        // `buttonData` is null when `empty.action` is null, so the button is shown only when an
        // action exists. Only the action's title is used. The click always sends
        // `OnResetButtonClick`.
        EmptyState(
            title = empty.title,
            subtitle = empty.subtitle,
            icon = {
                IconWidget(
                    rememberAsyncImagePainter(empty.icon),
                    IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                )
            },
            buttonData = empty.action
                ?.let { action ->
                    EmptyStateBtnData(
                        action.title,
                        { onAction(ResourceTransferHistoryAction.OnResetButtonClick) },
                    )
                },
        )
    }
}

@Composable
private fun ResourceTransferFilledHistoryWidget(
    filled: ResourceTransferHistoryInfoDvo.Filled,
    scrollState: LazyListState,
    onAction: (ResourceTransferHistoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("ResourceTransferFilledHistoryWidget"),
        contentAlignment = Alignment.TopStart,
    ) {
        // On first composition, the init lambda returns the `scrollState` from `uiState`. After
        // the activity is recreated, `LazyListState.Saver` restores the position into a new state
        // object, so `listState` can then differ from `uiState.scrollState`. A different
        // `scrollState` passed in on a later recomposition is ignored.
        val listState = rememberSaveable(saver = LazyListState.Saver) { scrollState }
        // The shadow is shown once the list is scrolled past its first item.
        val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("HistoryListContainer"),
            state = listState,
        ) {
            // This spacer occupies lazy index 0. `isScrolled` therefore turns true only once the
            // spacer has fully left the top; for example, the first visible index becomes 1 when
            // the first history entry reaches the top.
            item { Spacer(Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace100)) }
            // `index` is the position within `filled.history`, not the lazy-list index, which is
            // offset by one by the spacer. It is used only to build test tags.
            itemsIndexed(filled.history) { index, item ->
                when (item) {
                    is ResourceTransferHistoryDetailsDvo.Content -> HistoryItem(item, index, onAction)
                    is ResourceTransferHistoryDetailsDvo.Header -> HeaderItem(item, index)
                }
            }
        }

        ShadowContainer(isScrolled)
    }
}

@Composable
private fun ShadowContainer(
    isScrolled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Overlaid on the list top. Its first band, `brandSpace300` tall and painted in the screen
    // background colour, is always drawn and covers the content beneath it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ShadowContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(LocalAppThemeV3.spacing.brandSpace300)
                .background(LocalAppThemeV3.color.backgroundBaseConstant),
        )
        // The gradient strip appears only while scrolled. At scroll position zero, only the opaque
        // band remains.
        if (isScrolled) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppThemeV3.spacing.brandSpace200)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = SHADOW_ALPHA),
                                Color.Transparent,
                            ),
                        ),
                    ),
            )
        }
    }
}

@Composable
internal fun HeaderItem(
    header: ResourceTransferHistoryDetailsDvo.Header,
    index: Int,
) {
    // The two padding calls add a `brandSpace300` gap above each section title, plus
    // `brandSpace400` on the left and right, so headers line up with the chip row inset.
    Text(
        header.title,
        Modifier
            .testTagAsId("HistoryListContainerTitle+$index")
            .padding(top = LocalAppThemeV3.spacing.brandSpace300)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        color = LocalAppThemeV3.color.textBaseTertiary,
        style = LocalAppThemeV3.typography.bodyRegularMedium,
    )
}

@Composable
internal fun HistoryItem(
    content: ResourceTransferHistoryDetailsDvo.Content,
    index: Int,
    onAction: (ResourceTransferHistoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The start icon and the repeat button frame one row, which is built from the item's title,
    // price, time and phone number. `msisdn` is passed through `toPhoneFormat` before display.
    RightIconWrapper(
        DataContentItem(
            title = content.value.title,
            value = content.value.price,
            subValue = content.value.msisdn.toPhoneFormat(),
            subTitle = content.value.time,
        ),
        modifier.testTagAsId("HistoryListContainerHistoryItem+$index"),
        startContent = {
            val context = LocalContext.current
            it.Icon(
                rememberAsyncImagePainter(
                    ImageRequest
                        .Builder(context)
                        .data(content.value.icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                ),
            )
        },
        rightIcon = {
            IconWidget(
                rememberVectorPainter(Icons.Default.Refresh),
                IconBackground.Round(
                    IconBackgroundColor.DEFAULT,
                    ColoredIconSize.Medium,
                ),
                Modifier.testTagAsId("RepeatIconWidget"),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconAccentDefault),
                onClick = { onAction(ResourceTransferHistoryAction.OnRepeatHistoryItemClick(content.value)) },
            )
        },
    )
}

@Preview
@Composable
private fun ResourceTransferHistoryScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
