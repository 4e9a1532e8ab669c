/*
 * Lists the bonus history periods, each with a label resource, a code string and a period: 3 for
 * THREE_MONTH, 1 for MONTH.
 */
package kz.zalvafen.loyalty.loyalty.api.presentation.screen.model

import kz.zalvafen.loyalty.loyalty.api.R

enum class BonusHistoryFilterType(
    val stringRes: Int,
    val code: String,
    val period: Long
) {
    THREE_MONTH(R.string.balance_history_period_3_month, "3Month", 3),
    MONTH(R.string.balance_history_period_month, "month", 1);
}
