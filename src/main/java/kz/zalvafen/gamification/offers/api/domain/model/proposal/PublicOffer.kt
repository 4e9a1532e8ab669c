/*
 * Immutable offer with a title, a description and an ordered list of PublicOfferButton entries.
 */
package kz.zalvafen.gamification.offers.api.domain.model.proposal

data class PublicOffer(
    val title: String,
    val description: String,
    val publicOfferButton: List<PublicOfferButton>
)
