/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: which month a day cell of a month's grid belongs to.
 */
package com.kizitonwose.calendarview.model

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
