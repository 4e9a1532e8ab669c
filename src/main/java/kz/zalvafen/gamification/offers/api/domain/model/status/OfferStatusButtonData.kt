/*
 * Immutable button data made of a title, an action string and a style string.
 */
package kz.zalvafen.gamification.offers.api.domain.model.status

data class OfferStatusButtonData(
    val title: String,
    val action: String,
    val style: String
)
