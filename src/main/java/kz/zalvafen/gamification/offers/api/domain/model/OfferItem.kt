/*
 * Holds one offer's display data as an immutable value; only tag and status may be null, and
 * prices stay as strings.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class OfferItem(
    val id: Int,
    val tag: OfferTag?,
    val bannerImg: String,
    val iconUrl: String,
    val title: String,
    val partnerIcon: String,
    val actionType: String,
    val status: List<PersonalOfferStatus>?,
    val description: String,
    val expiredDate: String,
    val newPrice: String,
    val oldPrice: String,
    val chargePeriod: String
)
