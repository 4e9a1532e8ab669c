/*
 * Pairs a title and offer list with a nullable default offer.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class Offers(
    val title: String,
    val offers: List<OfferItem>,
    val defaultOffer: DefaultOffer?,
)
