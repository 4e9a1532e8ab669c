/*
 * Status screen content: title, subtitle, image link and an ordered list of OfferStatusButtonData.
 */
package kz.zalvafen.gamification.offers.api.domain.model.status

data class OfferStatusData(
    val buttons: List<OfferStatusButtonData>,
    val imageLink: String,
    val subtitle: String,
    val title: String
)
