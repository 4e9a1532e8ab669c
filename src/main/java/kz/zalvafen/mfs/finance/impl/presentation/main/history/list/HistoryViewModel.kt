/*
 * Drives the transaction history screen. It loads history page by page for a date range and turns
 * user actions into state updates and navigation effects. action() routes each action to a
 * handler. Choosing a period or a range rewrites the shared request form and calls onRefresh,
 * which resets paging and calls fetchHistory. fetchHistory runs the use case, and onHistoryFetched
 * advances the offset, stores the total and publishes the list. The form, history, total,
 * selectedPeriod and historyJob fields hold that shared state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import androidx.lifecycle.viewModelScope
import java.time.LocalDate

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarResult
import kz.zalvafen.core.domain.util.ext.toString
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.finance.impl.domain.analytics.HistoryAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryContent
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.mfs.finance.impl.domain.usecase.main.history.FetchHistoryUseCase
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.DefaultCalendarBehavior
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.PeriodDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodResult
import kz.zalvafen.mfs.finance.impl.presentation.mapper.main.history.HistoryDetailsUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.PeriodType
import kotlinx.coroutines.Job

/**
 * Page size, sent as the request limit and added to the offset after each successful page, so
 * after two pages the offset is 30.
 */
private const val LIMIT = 15

class HistoryViewModel(
    private val historyDetailsUiMapper: HistoryDetailsUiMapper,
    private val fetchHistoryUseCase: FetchHistoryUseCase,
    private val historyDate: HistoryDate,
    private val periodDataFactory: PeriodDataFactory,
    // Analytics
    private val historyAnalytics: HistoryAnalytics,
) : ChannelViewModel<HistoryAction, HistoryUiState, HistoryEffect>(
    initialUiState = HistoryUiState(
        period = periodDataFactory.getPeriodByType(PeriodType.MONTH).title
    )
) {

    /**
     * Item count from the latest reply; it stays 0 until the first reply arrives and again after
     * each refresh.
     */
    private var total = 0
    /**
     * Latest fetch coroutine, checked to block overlapping page loads and cancelled on refresh.
     */
    private var historyJob: Job? = null
    /**
     * Null when a custom calendar range is active, so the period dialog gets null and any preset
     * compares unequal in onPeriodSelected.
     */
    private var selectedPeriod: Period? = periodDataFactory.getPeriodByType(PeriodType.MONTH)
    /**
     * Each reply replaces its contents instead of appending to them.
     */
    private val history = mutableListOf<History>()
    /**
     * The single request object shared by every fetch; handlers change its dates and offset in
     * place. The !! holds because selectedPeriod was just set to the month preset.
     */
    private val form: HistoryRequestForm = run {
        val dateFrom = historyDate.getDateFromCurrentByPeriod(selectedPeriod!!)
        val dateTo = historyDate.getCurrentDate()
        HistoryRequestForm(
            dateFrom = dateFrom,
            dateTo = dateTo,
            limit = LIMIT,
        )
    }

    /**
     * Initializers run in declaration order, so this block must stay below form and history, which
     * fetchHistory reads.
     */
    init {
        fetchHistory()
    }

    /**
     * A fresh list of only the detail entries on each access; this is what the use case receives
     * with the next request.
     */
    private val historyDetails get() = history.filterIsInstance<History.HistoryDetails>().toMutableList()

    override fun action(action: HistoryAction) {
        when (action) {
            is HistoryAction.OnHistoryItemClicked -> onHistoryItemClicked(action.history)
            is HistoryAction.OnLoadMoreTransactionsRequested -> onLoadMoreTransactionsRequested()
            is HistoryAction.OnPeriodClicked -> onPeriodClicked()
            is HistoryAction.OnRefresh -> onRefresh()
            is HistoryAction.OnResult -> onResult(action.result)
            is HistoryAction.OnResetToDefault -> onResetToDefault()
            is HistoryAction.OnBackClicked -> setEffectSafely(HistoryEffect.Back)
        }
    }

    private fun onLoadMoreTransactionsRequested() {
        // The list asks again on each recomposition while its last item shows: no second request
        // while a page is loading, and none once a loaded page has reached the total.
        if (historyJob?.isActive == true || (form.offset > 0 && form.offset >= total)) return
        // The offset > 0 check lets the first page through while total is still 0. With a total of
        // 40, the offset goes 15, 30, 45, and requests stop after the third page.
        fetchHistory()
    }

    /**
     * Results of any other type are ignored.
     */
    private fun onResult(result: Any) {
        when (result) {
            is SelectPeriodResult.OnSelectPeriodRangeClicked -> onSelectPeriodRangeClicked()
            is SelectPeriodResult.OnSelectPeriodBtnClicked -> onPeriodSelected(result.period)
            is CalendarResult -> onPeriodRangeSelected(result.startDate, result.endDate)
        }
    }

    private fun onSelectPeriodRangeClicked() {
        historyAnalytics.onSelectPeriodRangeClick()
        val calendarLauncher = CalendarLauncher(
            behavior = DefaultCalendarBehavior(),
            resultKey = HistoryViewModel::class.java.name,
        )
        setEffectSafely(HistoryEffect.OpenCalendar(calendarLauncher))
    }

    /**
     * Goes through onPeriodSelected, so if the month is already selected it only logs analytics
     * and does not refetch.
     */
    private fun onResetToDefault() {
        onPeriodSelected(periodDataFactory.getPeriodByType(PeriodType.MONTH))
    }

    private fun onPeriodClicked() {
        setEffectSafely(HistoryEffect.OpenSelectDateDialog(SelectPeriodLauncher(selectedPeriod)))
    }

    private fun onPeriodSelected(period: Period) {
        // Logged before the equality check, so picking the current preset again is still counted.
        historyAnalytics.onSelectPeriodClick(period.type)
        if (period == selectedPeriod) return
        selectedPeriod = period
        // The range is recomputed to end on the date of selection, not the date the screen opened.
        form.dateTo = historyDate.getCurrentDate()
        form.dateFrom = historyDate.getDateFromCurrentByPeriod(period)
        val state = uiState.value
        setState(state.copy(lceState = LCEState.Loading, period = period.title))
        onRefresh()
    }

    private fun onHistoryItemClicked(history: History.HistoryDetails) {
        historyAnalytics.onShowDetailsClick(history.type)
        val launcher = HistoryDetailsLauncher(
            historyDetails = historyDetailsUiMapper.map(history)
        )
        setEffectSafely(HistoryEffect.OpenHistoryDetails(launcher))
    }

    private fun onPeriodRangeSelected(dateFrom: LocalDate, dateTo: LocalDate) {
        // Null marks a custom range.
        selectedPeriod = null
        form.dateFrom = convertDateFormat(dateFrom)
        form.dateTo = convertDateFormat(dateTo)
        val state = uiState.value
        // The label joins the default ISO text of LocalDate for both ends.
        setState(state.copy(lceState = LCEState.Loading, period = "$dateFrom - $dateTo"))
        onRefresh()
    }

    private fun convertDateFormat(inputDate: LocalDate): String = inputDate.toString("yyyy-MM-dd")

    private fun onRefresh() {
        // Clearing before the fetch makes the request go out with offset 0 and an empty detail
        // list.
        history.clear()
        total = 0
        form.offset = 0
        // A fetch still in flight for the previous period is cancelled, so its reply is dropped.
        historyJob?.cancel()
        fetchHistory()
    }

    /**
     * On failure only the status goes back to Content, so the loading view ends and the old list
     * stays. The offset is not advanced, so the next request asks for the same page again.
     */
    private fun fetchHistory(): Job = viewModelScope.launchSafe(
        onError = { setState(uiState.value.copy(lceState = LCEState.Content)) },
    ) {
        val content = fetchHistoryUseCase(form, historyDetails)
        onHistoryFetched(content)
    }.also { historyJob = it }

    private fun onHistoryFetched(historyContent: HistoryContent) {
        // Advanced only on success. After the third page the offset is 45.
        form.offset += LIMIT
        total = historyContent.total
        history.clear()
        history.addAll(historyContent.history)
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                history = ImmutableList(history.toList()),
            )
        )
    }

}
