/*
 * Lists the three period lengths a Period can carry.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period

enum class PeriodType {
    DAY,
    WEEK,
    MONTH
}
