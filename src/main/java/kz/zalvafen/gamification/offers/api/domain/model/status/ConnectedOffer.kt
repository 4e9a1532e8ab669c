/*
 * Pairs OfferStatusData screen content with an isSuccess flag; data-class equality compares both.
 */
package kz.zalvafen.gamification.offers.api.domain.model.status

data class ConnectedOffer(
    val screenContent: OfferStatusData,
    val isSuccess: Boolean
)
