/*
 * Lists the events the calendar screen handles: back, day taps, apply, and the arrival of short
 * month names.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import java.time.LocalDate

internal sealed interface CalendarAction {

    data object OnBackButtonClicked : CalendarAction

    data class OnDayClicked(val date: LocalDate) : CalendarAction

    data object OnApplyButtonClicked : CalendarAction

    data class OnShortMonthsLoaded(val shortMonths: List<String>) : CalendarAction
}
