/*
 * Preset date ranges that a record filter can choose instead of custom dates.
 */
package kz.zalvafen.calllogs.impl.presentation.model

enum class FilterPeriod {
    TODAY,
    YESTERDAY,
    WEEK,
    MONTH
}
