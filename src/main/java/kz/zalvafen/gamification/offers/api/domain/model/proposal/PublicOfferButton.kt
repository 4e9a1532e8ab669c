/*
 * Immutable button holding an id, display text and a link string.
 */
package kz.zalvafen.gamification.offers.api.domain.model.proposal

data class PublicOfferButton(
    val id: String,
    val text: String,
    val link: String
)
