/*
 * Builds a sample FilterBottomSheet with three history filter options: show all, with promocode
 * and without promocode. Each option has an empty hint text, and the sheet state gets null as its
 * second argument.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import androidx.compose.runtime.Composable

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item.HistoryFilterItemUiState

/**
 * The sample passes an empty onAction, so taps on options or the button do nothing. The sheet
 * always shows the fixed state built here.
 */
internal object ComposableSingletonsHistoryFilterScreenKt {

    // Sample bottom sheet content with all filter options unselected
    internal val filterBottomSheetSample: @Composable () -> Unit = {
        FilterBottomSheet(
            uiState = HistoryFilterUIState(
                listOfFilters = immutableListOf(
                    HistoryFilterItemUiState(
                        hintText = String.empty,
                        titleRes = R.string.offers_history_bottom_sheet_show_all,
                        false
                    ),
                    HistoryFilterItemUiState(
                        hintText = String.empty,
                        titleRes = R.string.offers_history_bottom_sheet_show_with_promocode,
                        false
                    ),
                    HistoryFilterItemUiState(
                        hintText = String.empty,
                        titleRes = R.string.offers_history_bottom_sheet_show_without_promocode,
                        false
                    ),
                ),
                null
            ),
            onAction = { }
        )
    }
}
