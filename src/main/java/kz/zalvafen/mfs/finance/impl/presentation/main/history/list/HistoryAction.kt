/*
 * Lists the events the history list screen can dispatch: item clicks carrying the chosen details,
 * period, back, reset, refresh and load-more requests, and results returned from elsewhere.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History

sealed interface HistoryAction {
    data class OnHistoryItemClicked(
        val history: History.HistoryDetails
    ) : HistoryAction

    data object OnPeriodClicked : HistoryAction
    data object OnBackClicked : HistoryAction
    data object OnResetToDefault : HistoryAction
    /**
     * The payload is typed Any, so the handler has to check its type before using it.
     */
    data class OnResult(val result: Any) : HistoryAction
    data object OnRefresh : HistoryAction
    data object OnLoadMoreTransactionsRequested : HistoryAction
}
