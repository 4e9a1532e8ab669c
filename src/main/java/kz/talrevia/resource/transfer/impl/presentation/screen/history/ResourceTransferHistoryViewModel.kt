/*
 * Drives the resource transfer history screen by turning user actions into date-range changes,
 * history loads and one-shot navigation effects, then publishing the result as
 * ResourceTransferHistoryUiState. The selected range lives in startDate and endDate. The filter
 * handlers and the calendar result set them, and getHistory reads them. Construction and reset
 * both select the week filter, compute a seven-day range and load. Each load is tagged with an
 * increasing request id so that responses from superseded loads are dropped. A response becomes an
 * empty state, a flattened list of header and content rows, or an error state.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.talrevia.resource.transfer.impl.domain.repository.history.ResourceTransferHistoryRepository
import kz.talrevia.resource.transfer.impl.presentation.analytics.ResourceTransferAnalytics
import kz.talrevia.resource.transfer.impl.presentation.model.history.HistoryFilterCode
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryDetailsDvo
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryFilterDvo
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryInfoDvo
import kz.talrevia.resource.transfer.impl.presentation.screen.calendar.DefaultCalendarBehavior
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarResult
import kz.zalvafen.core.domain.util.ext.toString
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

private const val ONE_MONTH: Long = 1

private const val SEVEN_DAYS: Long = 7

internal class ResourceTransferHistoryViewModel(
    private val resourceTransferHistoryRepository: ResourceTransferHistoryRepository,
    private val resourceTransferAnalytics: ResourceTransferAnalytics
) :
    ReplyViewModel<ResourceTransferHistoryAction, ResourceTransferHistoryUiState, ResourceTransferHistoryEffect>(
        ResourceTransferHistoryUiState()
    ) {

    /**
     * Range bounds are stored as yyyy-MM-dd text. They persist between loads, so a refresh reloads
     * the last chosen range.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    // Only the latest history request may update the screen.
    private var historyRequestId: Int = 0

    /**
     * Created on first use; formats the week and month range bounds as year-month-day text.
     */
    private val isoDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    /**
     * Runs the same default path as reset, so the first load always covers the last seven days
     * with the week filter selected.
     */
    init {
        getDefaultHistoryState()
    }

    /**
     * Single entry point for UI events. Only filter clicks, the calendar result and reset change
     * the date range.
     */
    override fun action(action: ResourceTransferHistoryAction) {
        when (action) {
            is ResourceTransferHistoryAction.OnBackClick -> openPreviousScreen()
            is ResourceTransferHistoryAction.OnResetButtonClick -> onResetButtonClick()
            is ResourceTransferHistoryAction.OnRefreshButtonClick -> onRefreshButtonClick()
            is ResourceTransferHistoryAction.OnRepeatHistoryItemClick -> handleHistoryItemClick(
                action.item
            )

            is ResourceTransferHistoryAction.OnFilterItemClick -> handleFilterItemClick(action.item)
            is ResourceTransferHistoryAction.OnInterceptionNavigationResult -> interceptNavigationResult(
                action.result
            )
        }
    }

    /**
     * Reloads with whatever range is currently stored, without touching the filters.
     */
    private fun onRefreshButtonClick() {
        getHistory()
    }

    /**
     * Rebuilds all filters, so a custom period title is replaced by the plain period filter.
     */
    private fun onResetButtonClick() {
        getDefaultHistoryState()
    }

    private fun openPreviousScreen() {
        setEffectSafely(ResourceTransferHistoryEffect.OpenPreviousScreen)
    }

    private fun getDefaultHistoryState() {
        // Both the filters and the dates must be in place before getHistory. The load reads the
        // dates, and the empty-state mapping reads the selected filter.
        setDefaultFiltersState()
        updateStartAndEndDatesByOptionCode(HistoryFilterCode.WEEK)
        getHistory()
    }

    private fun setDefaultFiltersState() {
        // Builds all three filters from scratch with only week selected; period alone carries a
        // calendar icon.
        setState(
            uiState.value.copy(
                filters = immutableListOf(
                    ResourceTransferHistoryFilterDvo(
                        title = ResourceText.Res(R.string.resource_transfer_history_week_filter),
                        code = HistoryFilterCode.WEEK,
                        isSelected = true
                    ), ResourceTransferHistoryFilterDvo(
                        title = ResourceText.Res(R.string.resource_transfer_history_month_filter),
                        code = HistoryFilterCode.MONTH,
                        isSelected = false,
                    ), ResourceTransferHistoryFilterDvo(
                        title = ResourceText.Res(R.string.resource_transfer_history_period_filter),
                        code = HistoryFilterCode.PERIOD,
                        icon = ResourceImage.Vector(Icons.Default.CalendarToday),
                        isSelected = false,
                    )
                )
            )
        )
    }

    private fun getHistory() {
        // Pre-increment gives each load a new id. For example, a refresh gets 1 and a later filter
        // click gets 2. If response 1 then arrives, it fails the id checks and is dropped, and so
        // is any error from it.
        val requestId = ++historyRequestId
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (requestId == historyRequestId) {
                    resourceTransferAnalytics.resourcesHistoryStatusPage("downloadError")
                    setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
                }
            }
        ) {
            // Set inside the coroutine, so the screen switches to loading only once the job runs.
            // The filters and the previous historyInfo stay in the state meanwhile.
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val history = resourceTransferHistoryRepository.getHistory(
                startDate = startDate.orEmpty(),
                endDate = endDate.orEmpty(),
            )
            // Checked after the suspending repository call, which is where a newer load may have
            // started.
            if (requestId != historyRequestId) return@launchSafe

            // Empty is tested first. A response matching neither rule, such as FILLED with no
            // groups, is thrown as invalid.
            when {
                isValidEmptyState(history) -> {
                    resourceTransferAnalytics.resourcesHistoryStatusPage("empty")
                    showEmptyHistory(history)
                }

                isValidFilledState(history) -> {
                    resourceTransferAnalytics.resourcesHistoryStatusPage("success")
                    showFilledHistory(history)
                }

                else -> throw IllegalArgumentException("ResourceTransferHistory has invalid data".toString())
            }

        }

    }

    /**
     * Week ends today and starts seven days earlier. Month starts one calendar month earlier, and
     * minusMonths clamps to a valid day, so the 31st of a month whose previous month has 30 days
     * maps to the 30th.
     */
    private fun updateStartAndEndDatesByOptionCode(code: HistoryFilterCode) {
        val today = LocalDate.now()

        when (code) {
            HistoryFilterCode.WEEK -> {
                endDate = isoDateFormatter.format(today)
                startDate = isoDateFormatter.format(today.minusDays(SEVEN_DAYS))
            }

            HistoryFilterCode.MONTH -> {
                endDate = isoDateFormatter.format(today)
                startDate = isoDateFormatter.format(today.minusMonths(1))
            }

            // Period leaves the stored dates alone, because setCustomPeriod fills them from the
            // calendar result.
            HistoryFilterCode.PERIOD -> return
        }
    }

    /**
     * Requires every field that the empty layout unwraps with !!, so showEmptyHistory only runs
     * when none of them is null.
     */
    private fun isValidEmptyState(historyInfo: ResourceTransferHistory): Boolean {
        return historyInfo.state == ResourceTransferHistory.State.EMPTY &&
                historyInfo.title != null &&
                historyInfo.subtitle != null &&
                historyInfo.icon != null &&
                historyInfo.emptyActionButton != null
    }

    /**
     * A FILLED response must carry at least one group; an empty group list counts as invalid.
     */
    private fun isValidFilledState(historyInfo: ResourceTransferHistory): Boolean {
        return historyInfo.state == ResourceTransferHistory.State.FILLED &&
                historyInfo.history.isNotEmpty()
    }

    /**
     * Filters become visible only after a successful response, whether empty or filled; an error
     * leaves their visibility unchanged.
     */
    private fun showEmptyHistory(historyInfo: ResourceTransferHistory) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                areFiltersVisible = true,
                historyInfo = ResourceTransferHistoryInfoDvo.Empty(
                    icon = historyInfo.icon!!,
                    title = historyInfo.title!!,
                    subtitle = historyInfo.subtitle!!,
                    // The action button is only shown while a custom period is selected
                    action = if (uiState.value.filters.firstOrNull { it.isSelected }?.code == HistoryFilterCode.PERIOD) {
                        historyInfo.emptyActionButton
                    } else null
                )
            )
        )
    }

    /**
     * Flattens the groups into one list of rows, with each group contributing its header and then
     * its entries. For example, groups of two and three entries give seven rows: H, C, C, H, C, C,
     * C. The filled list content indexes into these rows by position.
     */
    private fun showFilledHistory(historyInfo: ResourceTransferHistory) {

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                areFiltersVisible = true,
                historyInfo = ResourceTransferHistoryInfoDvo.Filled(
                    history = immutableListOf(
                        buildList<ResourceTransferHistoryDetailsDvo> {
                            historyInfo.history.forEach { item ->
                                addAll(
                                    buildList {
                                        add(ResourceTransferHistoryDetailsDvo.Header(item.title))
                                        item.items.forEach {
                                            add(ResourceTransferHistoryDetailsDvo.Content(it))
                                        }
                                    }
                                )
                            }
                        }
                    )
                )
            )
        )
    }

    /**
     * Prefills the main transfer screen with the entry's number, amount and resource billing name.
     */
    private fun handleHistoryItemClick(item: ResourceTransferHistory.History.HistoryItem) {
        setEffectSafely(
            ResourceTransferHistoryEffect.OpenResourceTransferMainScreen(
                ResourceTransferMainLauncher(
                    recipientMsisdn = item.msisdn,
                    value = item.amount,
                    resourceTypeBillingName = item.type.billingName,
                )
            )
        )
    }

    private fun handleFilterItemClick(item: ResourceTransferHistoryFilterDvo) {
        // Analytics is logged before the selected check, so a click on the already selected filter
        // is still counted.
        resourceTransferAnalytics.resourcesHistoryTipsClick(item.code)
        viewModelScope.launchSafe {
            // A click on the already selected filter does nothing more, and this applies to the
            // period filter too.
            if (item.isSelected) return@launchSafe
            when (item.code) {
                HistoryFilterCode.WEEK, HistoryFilterCode.MONTH -> changeSelectedFilterAndReloadPage(
                    item
                )

                // Only opens the calendar; the selection and dates change later, when its result
                // comes back through OnInterceptionNavigationResult. The fragment class name
                // serves as the result key.
                HistoryFilterCode.PERIOD -> setEffectSafely(
                    ResourceTransferHistoryEffect.OpenCalendarScreen(
                        CalendarLauncher(
                            behavior = DefaultCalendarBehavior(),
                            resultKey = ResourceTransferHistoryFragment::class.java.name,
                        )
                    )
                )
            }
        }
    }

    /**
     * Dates must be updated before getHistory, which reads them. The state update marks as
     * selected only the filters equal to the clicked one.
     */
    private fun changeSelectedFilterAndReloadPage(item: ResourceTransferHistoryFilterDvo) {
        updateStartAndEndDatesByOptionCode(item.code)
        setState(
            uiState.value.copy(
                filters = immutableListOf(
                    uiState.value.filters.map {
                        it.copy(isSelected = (item == it))
                    }
                )
            )
        )
        getHistory()
    }

    /**
     * Results of any other type are ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any) {
        when (navigationResult) {
            is CalendarResult -> setCustomPeriod(navigationResult)
        }
    }

    private fun setCustomPeriod(result: CalendarResult) {
        viewModelScope.launchSafe {
            // Counts whole days from start to end with the end excluded, so a start on the 1st and
            // an end on the 8th give 7.
            val period = ChronoUnit.DAYS.between(result.startDate, result.endDate)
            resourceTransferAnalytics.resourcesHistoryPeriodClick(period)
            // Stored in the same year-month-day form as the week and month ranges.
            startDate = result.startDate.toString("yyyy-MM-dd")
            endDate = result.endDate.toString("yyyy-MM-dd")
            setState(
                uiState.value.copy(
                    filters = immutableListOf(
                        uiState.value.filters.map {
                            // Week and month are deselected. The period filter takes the chosen
                            // range as its title and shows a close button.
                            if (it.code != HistoryFilterCode.PERIOD) {
                                it.copy(isSelected = false)
                            } else {
                                it.copy(
                                    title = ResourceText.String("${result.startDate} — ${result.endDate}"),
                                    isCloseButtonVisible = true,
                                    isSelected = true,
                                )
                            }
                        }
                    )
                )
            )
            // Loads after the state change, so the empty state sees period selected and includes
            // its action button.
            getHistory()
        }
    }
}
