package kz.zalvafen.core.ui.formatter

import java.time.LocalDate

/**
 * Formats a date or a range of dates for display, with month names taken from shortMonths
 * (twelve names, January first).
 */
interface DateFormatter {

    /**
     * A single date when endDate is null, a range otherwise.
     */
    fun format(startDate: LocalDate?, endDate: LocalDate?, shortMonths: Array<String>): String
}
