/*
 * Pairs each detailing period with the lowercase string held in value.
 */
package kz.zalvafen.detailing.impl.domain.model

enum class DetailingPeriodType(val value: String) {
    WEEK("week"),
    MONTH("month"),
    CALENDAR("calendar")
}
