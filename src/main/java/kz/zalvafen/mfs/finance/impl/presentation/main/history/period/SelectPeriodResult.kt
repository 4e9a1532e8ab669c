/*
 * Lists the two outcomes a period selector reports: one chosen Period, or a request to pick a
 * range.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period

sealed interface SelectPeriodResult {
    data class OnSelectPeriodBtnClicked(val period: Period) : SelectPeriodResult
    data object OnSelectPeriodRangeClicked : SelectPeriodResult
}
