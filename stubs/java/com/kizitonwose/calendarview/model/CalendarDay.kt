/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: one day cell of a month's grid.
 */
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    /** The day of the month, 1 to 31. */
    val day: Int
        get() = date.dayOfMonth
}
