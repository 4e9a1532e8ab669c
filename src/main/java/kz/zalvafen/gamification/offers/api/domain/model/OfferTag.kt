package kz.zalvafen.gamification.offers.api.domain.model

/**
 * The badge on an offer card: its text and the badge type that colours it.
 */
data class OfferTag(
    val name: String,
    val type: String,
)
