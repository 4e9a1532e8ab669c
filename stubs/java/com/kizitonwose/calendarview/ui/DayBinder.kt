/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: creates the container of a day cell's view and fills it for a day.
 */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
