/*
 * Turns an optional start and end date into a short display string, using caller-supplied month
 * abbreviations indexed from January. A missing start yields an empty string, and a missing end
 * formats the start alone. Otherwise the range is shortened by how much the two dates share.
 */
package kz.zalvafen.calendar.impl.presentation.formatter

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.formatter.DateFormatter

/**
 * The default implementation of date formatter for Calendar
 * */
internal class DefaultCalendarDateFormatter : DateFormatter {

    private companion object {
        const val EN_DASH = "\u2013"
    }

    override fun format(startDate: LocalDate?, endDate: LocalDate?, shortMonths: Array<String>): String {
        return when {
            startDate == null -> String.empty
            endDate == null -> formatDate(startDate, shortMonths)
            else -> formatSelectedDates(startDate, endDate, shortMonths)
        }
    }

    private fun formatSelectedDates(
        startDate: LocalDate,
        endDate: LocalDate,
        months: Array<String>
    ): String {
        return when {
            // Years differ, so both dates are shown in full, e.g. 30 Dec '23 – 2 Jan '24.
            startDate.year != endDate.year -> {
                formatDate(startDate, months) + " $EN_DASH ${formatDate(endDate, months)}"
            }

            // Years already match here, so only the start's day is kept, e.g. 3–7 May '24, with no
            // spaces around the dash.
            startDate.month == endDate.month -> {
                "${startDate.dayOfMonth}$EN_DASH${formatDate(endDate, months)}"
            }

            else -> {
                "${startDate.dayOfMonth} ${formatMonth(startDate, months)} $EN_DASH ${formatDate(endDate, months)}"
            }
        }
    }

    private fun formatDate(date: LocalDate, months: Array<String>): String {
        return "${date.dayOfMonth} ${formatMonth(date, months)} '${
            date.format(DateTimeFormatter.ofPattern("yy"))
        }"
    }

    /**
     * Needs twelve or more entries, with January first.
     */
    private fun formatMonth(date: LocalDate, months: Array<String>) = months[date.month.value - 1]
}
