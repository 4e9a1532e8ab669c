/*
 * Reports result-page banner events to AnalyticsManager: a view and a click, each with the page
 * code and offer id under the keys idPage and offerId, and a close-icon click with no parameters.
 */
package kz.zalvafen.result.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class ResultAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onBannerLaunched(pageCode: String, offerId: String) {
        // Only this view event passes AttributionAnalyticsScope; the click and close events are
        // sent without that argument.
        analyticsManager.sendEvent(
            "SuccessPage_Offer_View",
            mapOf("idPage" to pageCode, "offerId" to offerId),
            AttributionAnalyticsScope,
        )
    }

    fun onBannerClicked(pageCode: String, offerId: String) {
        analyticsManager.sendEvent(
            "SuccessPage_Offer_Click",
            mapOf("idPage" to pageCode, "offerId" to offerId),
        )
    }

    fun onBannerCloseIconClicked() {
        analyticsManager.sendEvent(
            "SuccessPage_Close_Click",
        )
    }
}
