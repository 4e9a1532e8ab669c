/*
 * Clicks the history details screen can report: favorite button and repeat transaction.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

sealed interface HistoryDetailsAction {
    data object OnFavoriteButtonClicked : HistoryDetailsAction
    data object OnRepeatTransactionClicked : HistoryDetailsAction
}
