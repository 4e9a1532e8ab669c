/*
 * Drives a paged history screen from a single request form whose date range follows the chosen
 * period, custom range or single day. Each fetch goes through the use case with the details
 * already held. Any change of range resets paging through onRefresh, which also bumps a counter so
 * that replies from earlier requests are dropped when they arrive. A successful reply replaces the
 * held list, moves the offset on by one page and stores the server total, which hasLoadedAllItems
 * compares with the held details. Every outcome reaches the screen as a one-shot Event on one
 * LiveData.
 */
package kz.zalvafen.finance.presentation.main.history.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.HistoryAnalytics
import kz.zalvafen.finance.domain.model.main.history.History
import kz.zalvafen.finance.domain.model.main.history.HistoryContent
import kz.zalvafen.finance.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.finance.domain.usecase.main.history.FetchHistoryUseCase
import kz.zalvafen.finance.presentation.main.history.period.PeriodDataFactory
import kz.zalvafen.finance.presentation.mapper.main.history.HistoryDetailsUiMapper
import kz.zalvafen.finance.presentation.model.main.history.period.Period
import kz.zalvafen.finance.presentation.model.main.history.period.PeriodType

class HistoryViewModel(
    private val historyDetailsUiMapper: HistoryDetailsUiMapper,
    private val fetchHistoryUseCase: FetchHistoryUseCase,
    private val historyDate: HistoryDate,
    periodDataFactory: PeriodDataFactory,
    private val historyAnalytics: HistoryAnalytics,
) : ViewModel() {

    private val _viewState = MutableLiveData<Event<ViewState<HistoryViewState>>>()
    val viewState: LiveData<Event<ViewState<HistoryViewState>>> = _viewState

    var isLoading = false
        private set
    private var total = 0
    private var requestId = 0

    /**
     * Starts on the month period, and the form below dereferences it with !!, so the factory must
     * return a period for MONTH or construction throws.
     */
    private var selectedPeriod: Period? = periodDataFactory.getPeriodByType(PeriodType.MONTH)
    private val history = mutableListOf<History>()
    /**
     * The limit of 15 is the same step that onHistoryFetched adds to the offset after each page.
     */
    private val form = HistoryRequestForm(
        dateFrom = historyDate.getDateFromCurrentByPeriod(selectedPeriod!!),
        dateTo = historyDate.getCurrentDate(),
        limit = 15
    )

    /**
     * Recomputed on every read, and serves both as the items already held, passed to the use case,
     * and as the count checked by hasLoadedAllItems.
     */
    private val historyDetails: List<History.HistoryDetails>
        get() = history.filterIsInstance<History.HistoryDetails>().toMutableList()

    fun onLaunch() {
        // Relies on a named period still being selected, because selectedPeriod is null after a
        // custom range or day pick and !! would then throw.
        _viewState.postValue(
            Event(
                ViewState.Data(
                    HistoryViewState.OnPeriodUpdated(selectedPeriod!!.title)
                )
            )
        )
        viewModelScope.launch {
            fetchHistory()
        }
    }

    fun onSelectPeriodClick() {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    HistoryViewState.OnShowSelectPeriod(selectedPeriod)
                )
            )
        )
    }

    fun onPeriodSelected(period: Period) {
        // Picking the current period again changes nothing and fetches nothing.
        if (period == selectedPeriod) return

        selectedPeriod = period
        form.dateTo = historyDate.getCurrentDate()
        form.dateFrom = historyDate.getDateFromCurrentByPeriod(period)
        // The form dates are set before the refresh so that the new fetch already uses them.
        onRefresh()
        _viewState.postValue(
            Event(
                ViewState.Data(
                    HistoryViewState.OnPeriodUpdated(period.title)
                )
            )
        )
    }

    fun onHistoryDetailsItemClick(history: History.HistoryDetails) {
        historyAnalytics.onShowDetailsClick(history.type)
        val mappedDetails = historyDetailsUiMapper.map(history)
        // Uses value rather than postValue, so the details are delivered synchronously and this
        // must run on the main thread.
        _viewState.value = Event(ViewState.Data(HistoryViewState.OnHistoryDetailsReady(mappedDetails)))
    }

    fun onPeriodRangeSelected(dateFrom: String, dateTo: String) {
        // A null period marks custom dates; the picker then opens with no period selected.
        selectedPeriod = null
        form.dateFrom = convertDateFormat(dateFrom)
        form.dateTo = convertDateFormat(dateTo)
        onRefresh()
        // The title keeps the dates in the picker's dotted format, while the form holds the
        // converted ones.
        _viewState.value = Event(
            ViewState.Data(
                HistoryViewState.OnPeriodUpdated("$dateFrom - $dateTo")
            )
        )
    }

    fun onDaySelected(date: String) {
        selectedPeriod = null
        val formattedDate = convertDateFormat(date)
        form.dateFrom = formattedDate
        form.dateTo = formattedDate
        onRefresh()
        _viewState.postValue(
            Event(
                ViewState.Data(
                    HistoryViewState.OnPeriodUpdated(date)
                )
            )
        )
    }

    // Turns "day.month.year" into "year-month-day"
    private fun convertDateFormat(inputDate: String): String {
        val split = inputDate.split(".")
        // Throws when there are fewer than three dot-separated parts and ignores any beyond the
        // third, so "a.b.c" becomes "c-b-a".
        val (day, month, year) = split
        return "$year-$month-$day"
    }

    /**
     * With a total of 40 and 40 held details this is true; before any reply both are 0, so it is
     * also true.
     */
    fun hasLoadedAllItems(): Boolean =
        total == historyDetails.size

    /**
     * Requests the next page at the current offset without clearing anything.
     */
    fun onLoadMore() {
        viewModelScope.launch {
            fetchHistory()
        }
    }

    fun onRefresh() {
        history.clear()
        total = 0
        form.offset = 0
        // Any fetch still in flight now holds an older id and its reply is ignored.
        requestId++
        viewModelScope.launch {
            fetchHistory()
        }
    }

    private suspend fun fetchHistory() {
        isLoading = true
        // The id is captured before suspending so it can be compared once the reply arrives.
        val fetchId = requestId
        val response =
            fetchHistoryUseCase(
                form,
                historyDetails
            )
        // A reply for a period that has since been replaced is dropped.
        if (fetchId != requestId) return
        when (response) {
            is Response.Success -> {
                onHistoryFetched(response.data)
            }
            is Response.Failure -> {
                onError(response.data)
            }
        }
    }

    private fun onHistoryFetched(historyContent: HistoryContent) {
        isLoading = false
        // The offset steps by the page size on each page: 0, then 15, then 30.
        form.offset = form.offset + 15
        total = historyContent.total
        // The held list is replaced by the reply's list, not appended to.
        history.clear()
        history.addAll(historyContent.history)
        _viewState.postValue(Event(ViewState.Data(HistoryViewState.OnHistoryFetched(historyContent.history))))
    }

    /**
     * The offset is left unchanged, so the next load asks for the same page again.
     */
    private fun onError(error: Throwable) {
        isLoading = false
        _viewState.postValue(Event(ViewState.Error(error)))
    }

}
