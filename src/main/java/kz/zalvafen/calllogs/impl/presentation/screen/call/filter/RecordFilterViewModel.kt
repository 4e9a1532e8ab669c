/*
 * Drives the record filter screen by seeding its state with the filter passed in through the
 * launcher and turning each user action into a state change or a one-shot effect. Picking a fixed
 * period or finishing a calendar selection stores the new filter and closes the screen with it at
 * once, so the main button returns whatever filter is already held. Custom periods go through the
 * calendar screen. Its result comes back as a navigation-result action and is matched by type
 * before use.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarResult
import kz.zalvafen.calllogs.impl.presentation.model.FilterPeriod
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.calllogs.impl.presentation.screen.call.calendar.PeriodSelectCalendarBehavior
import kz.zalvafen.core.domain.util.ext.toString
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class RecordFilterViewModel(
    private val launcher: RecordFilterLauncher
) : ReplyViewModel<RecordFilterAction, RecordFilterUiState, RecordFilterEffect>(
    RecordFilterUiState(
        selectedFilter = launcher.filter
    )
) {

    override fun action(action: RecordFilterAction) {
        when (action) {
            is RecordFilterAction.OnMainButtonClicked -> setEffectSafely(
                RecordFilterEffect.CloseScreenWithResult(uiState.value.selectedFilter)
            )

            is RecordFilterAction.OnSecondaryButtonClicked -> setEffectSafely(
                RecordFilterEffect.CloseScreenWithResult(RecordFilter.NotSelected)
            )

            is RecordFilterAction.OnConstPeriodSelected -> onConstPeriodSelected(action.period)
            is RecordFilterAction.OnCustomPeriodClicked -> setEffectSafely(
                RecordFilterEffect.OpenCalendarScreen(CalendarLauncher(
                    PeriodSelectCalendarBehavior(),
                    CALENDAR_FILTER_NAVIGATION_RESULT
                ))
            )

            is RecordFilterAction.OnNavigationResultReceived -> onHandleNavigationResult(action.result)
        }
    }

    private fun onConstPeriodSelected(period: FilterPeriod) {
        RecordFilter.ConstPeriod(period).also {
            setState(uiState.value.copy(selectedFilter = it))
            setEffectSafely(RecordFilterEffect.CloseScreenWithResult(it))
        }
    }

    private fun onHandleNavigationResult(result: Any?) {
        // Results of any other type, or null, are ignored and leave state unchanged.
        if (result is CalendarResult) onCalendarPeriodSelected(result)
    }

    private fun onCalendarPeriodSelected(result: CalendarResult) {
        // Both dates are formatted with the yyyy-MM-dd pattern, so the custom filter holds text
        // rather than date objects.
        RecordFilter.CustomPeriod(
            result.startDate.toString("yyyy-MM-dd"),
            result.endDate.toString("yyyy-MM-dd")
        ).also {
            setState(uiState.value.copy(selectedFilter = it))
            setEffectSafely(RecordFilterEffect.CloseScreenWithResult(it))
        }
    }
}

/**
 * Passed to CalendarLauncher with the period behavior when opening the custom period picker.
 */
internal const val CALENDAR_FILTER_NAVIGATION_RESULT = "CALENDAR_FILTER_NAVIGATION_RESULT"
