/*
 * Inclusive date-range check; with reversed bounds, only a date equal to either end returns true.
 */
package kz.zalvafen.calendar.impl.domain.extension

import java.time.LocalDate

fun LocalDate.isBetween(startDateInclusive: LocalDate, endDateInclusive: LocalDate): Boolean {
    return this == startDateInclusive || this == endDateInclusive || this.isAfter(startDateInclusive) && this.isBefore(endDateInclusive)
}
