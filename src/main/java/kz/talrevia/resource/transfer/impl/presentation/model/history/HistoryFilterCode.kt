/*
 * Identifies the history filter chips: a week, a month, or a chosen period.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.history

enum class HistoryFilterCode {

    WEEK,
    MONTH,
    PERIOD

}
