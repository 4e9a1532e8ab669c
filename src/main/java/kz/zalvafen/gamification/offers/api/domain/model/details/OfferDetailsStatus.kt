/*
 * Status badge of an offer: icon, title and a type, all strings.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class OfferDetailsStatus(
    val icon: String,
    val title: String,
    val type: String
)
