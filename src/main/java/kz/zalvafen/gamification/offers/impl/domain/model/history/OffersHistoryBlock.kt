/*
 * One history entry pairing an offer id with its partner icon, short title and type.
 */
package kz.zalvafen.gamification.offers.impl.domain.model.history

data class OffersHistoryBlock(
    val offerId: Int,
    val partnerIcon: String,
    val shortTitle: String,
    val type: String
)
