/*
 * Partner offer data: texts, promocode, partner link, image, button label, promo type and nested
 * promocode display info.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class EventPartnerInfo(
    val title: String,
    val description: String,
    val promocode: String,
    val partnerLink: String,
    val image: String,
    val buttonText: String,
    val promoType: String,
    val promocodeInfo: EventPromoCodeInfo
)
