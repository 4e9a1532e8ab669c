/*
 * Maps each promo-code screen interaction to a fixed analytics event name and sends it through the
 * injected AnalyticsManager, putting the caller's event code under the "event_code" key. Each
 * method sends exactly one event and keeps no state, so the methods can be called in any order.
 */
package kz.zalvafen.loyalty.events.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics

class DefaultPromoCodesAnalytics(private val analyticsManager: AnalyticsManager) :
    PromoCodesAnalytics {
    /**
     * The eventCode is forwarded without checks, so an empty or blank code is sent as it is.
     */
    override fun promoCodesPromoCodesClick(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_Promocodes_Click", mapOf("event_code" to eventCode))
    }

    override fun promoCodesPromoCodesView(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_Promocodes_View", mapOf("event_code" to eventCode))
    }

    override fun promoCodesSaveClick(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_Save_Click", mapOf("event_code" to eventCode))
    }

    override fun promoCodesToPartnerClick(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_ToPartner_Click", mapOf("event_code" to eventCode))
    }

    override fun promoCodesUsefulClick(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_Useful_Click", mapOf("event_code" to eventCode))
    }

    /**
     * The error page view carries the same single event_code parameter as the click and view
     * events.
     */
    override fun promoCodesErrorPageView(eventCode: String) {
        analyticsManager.sendEvent("Promocodes_ErrorPage_View", mapOf("event_code" to eventCode))
    }
}
