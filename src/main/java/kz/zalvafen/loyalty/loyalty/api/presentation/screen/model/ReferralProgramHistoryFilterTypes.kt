/*
 * Lists the referral history filter choices, each pairing a label resource with the code string
 * for that filter.
 */
package kz.zalvafen.loyalty.loyalty.api.presentation.screen.model

import kz.zalvafen.loyalty.loyalty.api.R

enum class ReferralProgramHistoryFilterTypes(val stringRes: Int, val code: String) {
    All(R.string.history_filter_all, ""),
    /**
     * Codes are snake_case and differ from the constant names, so they can't be derived from name.
     */
    Accepted(R.string.history_filter_accepted, "completed"),
    Unaccepted(R.string.history_filter_unaccepted, "not_completed"),
    UnpaidTariff(R.string.history_filter_unpaid_tariff, "not_paid")
}
