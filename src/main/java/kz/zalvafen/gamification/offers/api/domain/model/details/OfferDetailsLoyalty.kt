/*
 * Loyalty data: total and spent balances as floats, each with display text, plus service id and
 * spend flag.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class OfferDetailsLoyalty(
    val balanceAll: Float,
    val balanceAllText: String,
    val balanceSpent: Float,
    val balanceSpentText: String,
    val description: String,
    val iconUrl: String,
    val servId: Int,
    val spendStatus: Boolean
)
