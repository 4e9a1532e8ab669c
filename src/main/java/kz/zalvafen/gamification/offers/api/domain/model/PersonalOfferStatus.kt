/*
 * Describes one personal offer status; only the icon may be null.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class PersonalOfferStatus(
    val icon: String?,
    val title: String,
    val type: String,
)
