/*
 * Builds yyyy-MM-dd strings for the history filter, using one formatter in the default locale: the
 * current date, and a start date moved back by the selected period.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.PeriodType

private const val YYYY_MM_DD = "yyyy-MM-dd"

class HistoryDate {

    private val dateFormat = SimpleDateFormat(YYYY_MM_DD, Locale.getDefault())
    /**
     * Captured once at construction, so every call returns the day this instance was created, not
     * the day of the call.
     */
    private val date = Date()

    fun getCurrentDate(): String {
        return dateFormat.format(this@HistoryDate.date)
    }

    fun getDateFromCurrentByPeriod(period: Period): String {
        val calendar = Calendar.getInstance()
        // Formatting and then parsing back drops the time of day, so the calendar starts at
        // midnight.
        calendar.time = dateFormat.parse(getCurrentDate()) as Date

        when (period.type) {
            PeriodType.DAY -> { /* No changes for today */
            }

            // Moves back seven days; with MONTH, a day that does not exist in the earlier month
            // clamps to that month's last day, so the 31st becomes the 30th.
            PeriodType.WEEK -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            PeriodType.MONTH -> calendar.add(Calendar.MONTH, -1)
        }

        return dateFormat.format(calendar.time)
    }
}
