/*
 * Lists the one-shot events the history screen receives: a fetched list, a new period title, a
 * request to open the picker with the current period (null for custom dates), and mapped details
 * for one item.
 */
package kz.zalvafen.finance.presentation.main.history.list

import kz.zalvafen.finance.domain.model.main.history.History
import kz.zalvafen.finance.presentation.model.main.history.HistoryDetailsUi
import kz.zalvafen.finance.presentation.model.main.history.period.Period

sealed class HistoryViewState {

    data class OnHistoryFetched(val history: List<History>): HistoryViewState()

    data class OnPeriodUpdated(val title: String) : HistoryViewState()

    data class OnShowSelectPeriod(val period: Period?) : HistoryViewState()

    data class OnHistoryDetailsReady(val details: HistoryDetailsUi) : HistoryViewState()
}
