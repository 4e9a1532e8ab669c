/*
 * Lists the events the history filter screen emits: a button press, or a click on one filter item.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item.HistoryFilterItemUiState

internal sealed interface HistoryFilterAction {
    object OnButtonClicked : HistoryFilterAction
    class OnRadioClicked(val filterItemUi: HistoryFilterItemUiState) : HistoryFilterAction
}
