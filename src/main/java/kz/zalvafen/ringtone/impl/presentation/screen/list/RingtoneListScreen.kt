/*
 * Draws a paged ringtone list screen from a RingtoneListUiState and reports the user's actions as
 * RingtoneListAction values through onAction. The one exception is paging retry, which calls
 * items.retry() directly. There are two independent loading/error layers. The outer LCE state
 * wraps the whole screen. Inside it, the ringtone Flow is collected into LazyPagingItems, whose
 * own load state wraps only the list below the chip row. Previews show the screen with an empty
 * flow, on its own and under two brand themes.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import kotlinx.coroutines.flow.flowOf
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.utils.ext.paging.state
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.ChipDvo
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtoneContent
import kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun RingtoneListScreen(
    uiState: RingtoneListUiState,
    onAction: (RingtoneListAction) -> Unit
) {
    // System back is intercepted here, so the screen does not pop itself; closing is left to
    // whoever handles OnCloseScreenClicked.
    BackHandler {
        onAction(RingtoneListAction.OnCloseScreenClicked)
    }
    // Content is passed as this widget's content slot, so the paging flow below is only collected
    // while that slot is composed.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(RingtoneListAction.OnRefreshClicked) }
    ) { Content(uiState, onAction) }
}

@Composable
private fun Content(state: RingtoneListUiState, onAction: (RingtoneListAction) -> Unit) {
    // Collection is remembered per Flow instance, so handing a new Flow in state.ringtones on each
    // recomposition would restart paging.
    val items = state.ringtones.collectAsLazyPagingItems()
    // Turns the paging load state into an LCEState for the list area, with paginationEmptyState
    // passed as the state to use for an empty result.
    val listLceState = items.state(
        empty = state.paginationEmptyState
    )
    // The scaffold's inner padding is applied to the Column as top and bottom padding only, so the
    // toolbar and mini player do not cover the chips or list.
    CollapsedPlayerScaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("RingtoneListScreenContent"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("RingtoneListScreenToolbarWidget"),
                elevation = 0.dp,
                titleSlot = {
                    Text(
                        modifier = Modifier.testTagAsId("RingtoneListScreenTitleText"),
                        text = state.headerTitle,
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.titleAccent
                    )
                }
            )
        },
        onMiniPlayerClicked = {
            onAction(RingtoneListAction.OnMiniPlayerClicked)
        },
        content = {
            Column(
                modifier = Modifier.padding(
                    top = it.calculateTopPadding(),
                    bottom = it.calculateBottomPadding()
                )
            ) {
                // The chips sit outside the list's LCE widget, so they stay visible while a page
                // loads or fails.
                ChipsWidgets(
                    modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    state = state,
                    onAction = onAction
                )
                // Retry goes straight to the paging source rather than through onAction, so a
                // failed page load is repeated without a state update.
                LCEStateWidget(
                    state = listLceState,
                    onButtonClick = { items.retry() }
                ) {
                    RingtoneListWidget(onAction, items)
                }
            }
        }
    )
}

@Composable
private fun ChipsWidgets(
    state: RingtoneListUiState,
    onAction: (RingtoneListAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The chips list only decides whether the group appears, and the labels come from chipNames.
    // Selection compares each name with selectedChip's title, so two chips with the same name
    // would both look selected and send the same OnSelectChip.
    if (state.chips.isNotEmpty())
        ChipsGroup(
            modifier = modifier
                .testTagAsId("RingtoneListScreenChipsGroup")
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
            content = {
                state.chipNames.forEach { chipName ->
                    ChipWidget(
                        name = chipName,
                        selected = chipName == state.selectedChip?.title.orEmpty(),
                        onClick = { onAction(RingtoneListAction.OnSelectChip(chipName)) },
                    )
                }
            },
            isScrollable = true
        )
}

@Composable
private fun RingtoneListWidget(
    onAction: (RingtoneListAction) -> Unit,
    items: LazyPagingItems<Ringtone>
) {
    LazyColumn(modifier = Modifier.testTagAsId("RingtoneListScreenLazyColumn")) {
        // Rows are keyed by Ringtone::id so they keep their identity as pages arrive; LazyColumn
        // throws on duplicate keys, so ids must be unique across all loaded pages.
        items(
            items = items,
            key = Ringtone::id,
        ) { model ->
            model?.run {
                // Null placeholder items render nothing. On click, the action carries
                // itemSnapshotList.items, which holds only the ringtones loaded at that moment,
                // not the whole catalogue.
                RingtoneContent(
                    ringtone = model,
                    onClick = {
                        val ringtones = items.itemSnapshotList.items
                        onAction(RingtoneListAction.OnRingtoneClicked(model, ringtones))
                    },
                    onMenuClick = {
                        onAction(RingtoneListAction.OnRingtoneMenuClicked(model))
                    },
                )
            }
        }
        // Only append loading adds a footer spinner; refresh loading and errors are handled by
        // listLceState around the list.
        with(items.loadState.append) {
            if (this is LoadState.Loading) {
                item {
                    LoadingItemWidget()
                }
            }
        }
    }
}

@Composable
fun LoadingItemWidget() {
    // The loader item is public and is placed as the last row of the list while the next page is
    // loading.
    Box(
        modifier = Modifier
            .testTagAsId("LoadingItem")
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace300),
        contentAlignment = Alignment.Center
    ) {
        LoadingStateWidget(
            modifier = Modifier.size(48.dp),
            size = LocalAppThemeV3.sizing.brandSize600,
            color = LocalAppThemeV3.color.iconBaseDefault,
            strokeWidth = 2.dp
        )
    }
}

@Composable
@Preview(showBackground = true)
internal fun RingtoneListScreenPreview() {
    // flowOf() never emits PagingData, so the preview list stays empty and only the toolbar and
    // chips carry content; the action callback ignores every action.
    RingtoneListScreen(
        uiState = RingtoneListUiState(
            lceState = LCEState.Content,
            headerTitle = "Жанры",
            selectedChip = ChipDvo("1", String.empty, "Горячие хиты"),
            chips = immutableListOf(
                ChipDvo("1", String.empty, "Горячие хиты"),
                ChipDvo("2", String.empty, "Поп"),
                ChipDvo("3", String.empty, "Зарубежные")
            ),
            ringtones = flowOf(),
            paginationEmptyState = LCEState.Loading,
        )
    ) { }
}

@Composable
@Preview(showBackground = true)
private fun Tele2RingtoneListScreenPreview() {
    // Wrapping the base preview in a brand theme makes the LocalAppThemeV3 colours, spacing and
    // typography come from that theme.
    Tele2AppTheme {
        RingtoneListScreenPreview()
    }
}

@Composable
@Preview(showBackground = true)
private fun Talrevia2RingtoneListScreenPreview() {
    // Same preview again under the second brand theme, for comparing the two side by side.
    TalreviaAppTheme {
        RingtoneListScreenPreview()
    }
}
