/*
 * Declares one analytics callback per promo code screen view or click, each given a non-null event
 * code.
 */
package kz.zalvafen.loyalty.events.api.presentation.analytics

interface PromoCodesAnalytics {
    fun promoCodesPromoCodesView(eventCode: String)
    fun promoCodesErrorPageView(eventCode: String)
    fun promoCodesPromoCodesClick(eventCode: String)
    fun promoCodesToPartnerClick(eventCode: String)
    fun promoCodesUsefulClick(eventCode: String)
    fun promoCodesSaveClick(eventCode: String)
}
