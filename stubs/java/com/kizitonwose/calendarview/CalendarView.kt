/*
 * Stand-in for the CalendarView 1.x library (com.kizitonwose.calendarview), which the registry here
 * doesn't serve: a vertical list of months, each a header and a grid of day cells. The layouts of a
 * day cell and of a month header come from the app:cv_dayViewResource and app:cv_monthHeaderResource
 * attributes of the view (or the matching properties); dayBinder and monthHeaderBinder fill them.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * Lays the months given to setup out as a vertical RecyclerView, one item per month that holds an
 * optional header and rows of seven day cells. Each bind empties the month's item and inflates the
 * header and day views anew. Setting either binder, and calling setup, runs notifyCalendarChanged,
 * which binds all months again.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var dayViewResource: Int = readLayoutAttribute(context, attrs, "cv_dayViewResource")
    var monthHeaderResource: Int = readLayoutAttribute(context, attrs, "cv_monthHeaderResource")

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    private var months: List<CalendarMonth> = emptyList()
    private val monthAdapter = MonthAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = monthAdapter
    }

    /** Shows the months from startMonth to endMonth, each week starting on firstDayOfWeek. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val result = mutableListOf<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            result.add(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = result
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    /** Binds every visible day and header again, e.g. after the selection changed. */
    fun notifyCalendarChanged() {
        monthAdapter.notifyDataSetChanged()
    }

    private fun buildMonth(month: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = month.atDay(1)
        val shift = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(shift.toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (weeks.isEmpty() || YearMonth.from(date) == month) {
            weeks.add(List(7) { index ->
                val day = date.plusDays(index.toLong())
                val owner = when {
                    YearMonth.from(day) == month -> DayOwner.THIS_MONTH
                    day.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(day, owner)
            })
            date = date.plusDays(7)
        }
        return CalendarMonth(month, weeks)
    }

    private inner class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var header: ViewContainer? = null
        val dayContainers = mutableListOf<ViewContainer>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(root)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val inflater = LayoutInflater.from(holder.root.context)
            holder.root.removeAllViews()
            holder.dayContainers.clear()

            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (headerBinder != null && monthHeaderResource != 0) {
                val headerView = inflater.inflate(monthHeaderResource, holder.root, false)
                holder.root.addView(headerView)
                val container = headerBinder.create(headerView)
                holder.header = container
                headerBinder.bind(container, month)
            }

            val binder = dayBinder as DayBinder<ViewContainer>?
            month.weekDays.forEach { week ->
                val row = LinearLayout(holder.root.context).apply { orientation = LinearLayout.HORIZONTAL }
                holder.root.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                week.forEach { day ->
                    val dayView = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(row.context)
                    row.addView(dayView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    if (binder != null) {
                        // The binder's create runs for each newly inflated day view on every bind,
                        // whereas the library creates a day's container once per day view and
                        // reuses it, so state kept in a container here is lost on each rebind.
                        val container = binder.create(dayView)
                        holder.dayContainers.add(container)
                        binder.bind(container, day)
                    }
                }
            }
        }
    }

    private companion object {
        /** A layout reference given as an app: attribute of the view in its layout file, or 0. */
        fun readLayoutAttribute(context: Context, attrs: AttributeSet?, name: String): Int {
            if (attrs == null) return 0
            val attrId = context.resources.getIdentifier(name, "attr", context.packageName)
            if (attrId == 0) return 0
            val array = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
            val value = array.getResourceId(0, 0)
            array.recycle()
            return value
        }
    }
}
