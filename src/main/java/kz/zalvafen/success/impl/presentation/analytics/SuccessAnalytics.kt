/*
 * Turns user actions on the success page's offer banner and details button into named analytics
 * events sent through AnalyticsManager. Each method builds a small parameter map from the page
 * code plus an offer id or action code, then sends one event; no state is shared, so the calls can
 * come in any order.
 */
package kz.zalvafen.success.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class SuccessAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onBannerLaunched(pageCode: String, offerId: String) {
        val params = mapOf(
            "idPage" to pageCode,
            "offerId" to offerId,
        )

        // Only this view event passes AttributionAnalyticsScope; the other events here call
        // sendEvent without a scope.
        analyticsManager.sendEvent("SuccessPage_Offer_View", params, AttributionAnalyticsScope)
    }

    fun onBannerClicked(pageCode: String, offerId: String) {
        val params = mapOf(
            "idPage" to pageCode,
            "offerId" to offerId,
        )

        analyticsManager.sendEvent("SuccessPage_Offer_Click", params)
    }

    fun onBannerCloseIconClicked() {
        analyticsManager.sendEvent("SuccessPage_Close_Click")
    }

    fun onOpenDetailsClicked(pageCode: String, actionCode: String) {
        val params = mapOf(
            "idPage" to pageCode,
            "code" to actionCode
        )

        analyticsManager.sendEvent("Success_Details_Click", params)
    }
}
