/*
 * Drives the date-range calendar screen. It turns UI actions into state copies and one-shot
 * effects. The launcher's behavior supplies the outer date limits and the maximum range length. At
 * start-up a coroutine fills in the months, weekdays and locale, then computes the first set of
 * tappable days. Each day tap first updates the start and end dates and then recomputes the
 * tappable set, so a tap can only land on a day from the previous set.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import androidx.lifecycle.viewModelScope
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarResult
import kz.zalvafen.calendar.impl.domain.extension.getLocalLang
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DateFormatter
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

private typealias CalendarViewModelContract = DefaultViewModel<
    CalendarAction,
    CalendarUiState,
    CalendarEffect,
    >

internal class CalendarViewModel(
    private val launcher: CalendarLauncher,
    private val languageRepository: LanguageRepository,
    private val calendarFormatter: DateFormatter,
) : CalendarViewModelContract(
        initialUiState = CalendarUiState(
            locale = languageRepository.getLocalLang(),
        ),
    ) {

    init {
        loadCalendarData()
    }

    override fun action(action: CalendarAction) {
        when (action) {
            is CalendarAction.OnBackButtonClicked -> onBackButtonClicked()
            is CalendarAction.OnApplyButtonClicked -> onApplyButtonClicked()
            is CalendarAction.OnDayClicked -> onDaySelected(action.date)
            is CalendarAction.OnShortMonthsLoaded -> {
                // Short month names arrive from the UI. Until this runs, formatDates passes an
                // empty array to the formatter.
                setState {
                    copy(shortMonths = immutableListOf(action.shortMonths))
                }
            }
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(CalendarEffect.CloseScreen)
    }

    private fun onApplyButtonClicked() {
        // With no start date, apply does nothing. With only a start date, the result is a one-day
        // range where the end equals the start.
        val currentState = uiState.value

        val start = currentState.startDate
        if (start == null) return

        setEffectSafely(
            CalendarEffect.CloseScreenWithResult(
                result = CalendarResult(
                    startDate = start,
                    endDate = currentState.endDate ?: start,
                ),
            ),
        )
    }

    private fun onDaySelected(date: LocalDate) {
        // Taps on days outside selectableDates are ignored, so the window computed after the
        // previous tap limits which days can be picked next.
        if (!uiState.value.isSelectable(date = date)) return

        // The order matters: setSelectableDates branches on the dates just written by
        // setSelectedDates.
        setSelectedDates(date = date)
        setSelectableDates()
    }

    private fun setSelectedDates(date: LocalDate) {
        val currentState = uiState.value

        // Three stages are handled here: no start yet, a start without an end, and a finished
        // range. A tap on a finished range starts a new range at the tapped day.
        when {
            currentState.startDate == null -> {
                setState {
                    copy(
                        startDate = date,
                        formattedSelectedDates = formatDates(
                            startDate = date,
                            endDate = null,
                        ),
                    )
                }
            }

            currentState.endDate == null -> {
                handleEndDateSelection(clickedDate = date)
            }

            else -> {
                setState {
                    copy(
                        startDate = date,
                        endDate = null,
                        formattedSelectedDates = formatDates(
                            startDate = date,
                            endDate = null,
                        ),
                    )
                }
                // This resets the set to the full allowed span. If the behavior gives a range
                // length, the following setSelectableDates call in onDaySelected replaces it with
                // the window starting at the new start.
                setInitialSelectableDates()
            }
        }
    }

    private fun handleEndDateSelection(clickedDate: LocalDate) {
        val currentState = uiState.value
        when {
            // Tapping the current start again clears the start, so the next tap begins a new
            // selection.
            clickedDate == currentState.startDate -> {
                setState {
                    copy(
                        startDate = null,
                        formattedSelectedDates = formatDates(
                            startDate = null,
                            endDate = endDate, // это тоже странная логика - endDate будет null
                        ),
                    )
                }
            }

            // A later day becomes the end, which completes the range.
            clickedDate.isAfter(currentState.startDate) -> {
                setState {
                    copy(
                        endDate = clickedDate,
                        formattedSelectedDates = formatDates(
                            startDate = startDate,
                            endDate = clickedDate,
                        ),
                    )
                }
            }

            else -> {
                // An earlier day becomes the start. Inside copy, startDate refers to the old
                // state's start, so the old start becomes the end.
                setState {
                    copy(
                        startDate = clickedDate,
                        endDate = startDate, // Меняем местами даты
                        formattedSelectedDates = formatDates(
                            startDate = clickedDate,
                            endDate = startDate,
                        ),
                    )
                }
            }
        }
    }

    private fun formatDates(startDate: LocalDate?, endDate: LocalDate?): String {
        // Short month names are read from the current state on every call, so text formatted
        // before they load uses an empty array.
        return calendarFormatter.format(
            startDate = startDate,
            endDate = endDate,
            shortMonths = uiState.value.shortMonths.toTypedArray(),
        )
    }

    private fun setSelectableDates() {
        val currentState = uiState.value
        // When both dates are set, no branch matches, and the tappable set from the previous step
        // stays in place.
        when {
            currentState.startDate == null -> {
                setInitialSelectableDates()
            }

            currentState.endDate == null -> {
                setIntermediateSelectableDates(startDate = currentState.startDate)
            }
        }
    }

    private fun setInitialSelectableDates() {
        val daysList = mutableSetOf<LocalDate>().apply {
            // The end bound is exclusive. With no end day from the behavior, the loop stops before
            // tomorrow, so today is the last tappable day.
            val finishDate = launcher.behavior.endDay()
                ?: LocalDate.now().plusDays(ONE_DAY)
            var startDate = launcher.behavior.startDay()
                ?: LocalDate.of(DEFAULT_YEAR, Month.JANUARY, 1)

            // Every day from the start bound up to, but not including, the finish bound is added,
            // one day at a time. If the start is not before the finish, the set is empty.
            while (startDate < finishDate) {
                add(startDate)
                startDate = startDate.plusDays(ONE_DAY)
            }
        }

        setState { copy(selectableDates = daysList) }
    }

    private fun setIntermediateSelectableDates(startDate: LocalDate) {
        // Without a range length, the method returns early and the current tappable set is kept
        // unchanged.
        val canSelectedDays = launcher.behavior.canSelectedDaysCount() ?: return

        val selectableDays = mutableSetOf<LocalDate>().apply {
            var currentDate = startDate
            val maxSelectableDate = startDate.plusDays(canSelectedDays)
            val currentTomorrowDate = LocalDate.now().plusDays(ONE_DAY)
            // The window is capped at today. With a length of 7 and the start on day 1, the finish
            // is day 8, so days 1 to 7 are tappable. If today is day 4, the finish is day 5, so
            // only days 1 to 4 are tappable.
            val finishDate = minOf(currentTomorrowDate, maxSelectableDate)

            while (currentDate < finishDate) {
                add(currentDate)
                currentDate = currentDate.plusDays(ONE_DAY)
            }
        }

        setState { copy(selectableDates = selectableDays) }
    }

    private fun loadCalendarData() {
        viewModelScope.launchSafe {
            val daysOfWeek = daysOfWeek(firstDayOfWeek = DayOfWeek.MONDAY)
            // The month to show comes from the behavior's end day. The earliest month comes from
            // its start day, or January of DEFAULT_YEAR when no start day is given.
            val currentMonth = launcher.behavior.endDay()?.yearMonth ?: YearMonth.now()
            val startMonth = launcher.behavior.startDay()?.yearMonth
                ?: YearMonth.of(DEFAULT_YEAR, Month.JANUARY)
            val locale = languageRepository.getLocalLang()
            val today = LocalDate.now()

            setState {
                copy(
                    daysOfWeek = ImmutableList(daysOfWeek),
                    currentMonth = currentMonth,
                    startMonth = startMonth,
                    todayDate = today,
                    locale = locale,
                )
            }

            // This runs after the state update, while no start date is set yet, so it fills the
            // initial tappable span.
            setSelectableDates()
        }
    }
}

private const val DEFAULT_YEAR = 2020

private const val ONE_DAY = 1L
