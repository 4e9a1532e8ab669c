/*
 * Adds an inclusive date-range check to LocalDate.
 */
package kz.zalvafen.mfs.finance.impl.domain.extension

import java.time.LocalDate

/**
 * Both bounds count as inside. If start is after end, only a date equal to one of the bounds
 * returns true.
 */
fun LocalDate.isBetween(startDateInclusive: LocalDate, endDateInclusive: LocalDate): Boolean {
    return (this == startDateInclusive) || (this == endDateInclusive) ||
            (isAfter(startDateInclusive) && isBefore(endDateInclusive))
}
