/*
 * Holds the options the filter sheet lists. The list defaults to empty, which leaves the sheet
 * with no rows.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item.HistoryFilterItemUiState

internal data class HistoryFilterUIState(
    val filterItemList: ImmutableList<HistoryFilterItemUiState> = immutableListOf()
)
