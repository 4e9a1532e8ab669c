/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: one month of the calendar, its days laid out in weeks of seven.
 */
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    /** The month, 1 (January) to 12. */
    val month: Int
        get() = yearMonth.monthValue

    val year: Int
        get() = yearMonth.year
}
