/*
 * Holds an Int period with unavailable dates; DATE_FORMAT is a day.month.year pattern.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

import java.time.LocalDate

data class OrderPeriod(
    val unavailableDates: Set<LocalDate>,
    val period: Int
) {
    companion object {
        const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
