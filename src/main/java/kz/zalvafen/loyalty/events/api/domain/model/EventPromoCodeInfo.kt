/*
 * Title, subtitle and icon for a promocode, nested inside EventPartnerInfo.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class EventPromoCodeInfo(
    val title: String,
    val subtitle: String,
    val icon: String
)
