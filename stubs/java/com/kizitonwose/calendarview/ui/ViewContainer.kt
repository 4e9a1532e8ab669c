/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: holds the views of one day cell or month header.
 */
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
