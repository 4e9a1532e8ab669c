/*
 * Expiry line of an offer: icon, label and value, all kept as strings.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class OfferDetailsExpiryDate(
    val icon: String,
    val label: String,
    val value: String
)
