/*
 * Reports the credit-issued success page view to analytics, tagged with the order id and sent in
 * the attribution scope.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerConfirmationAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * The page id is fixed and only orderId varies between calls.
     */
    fun onScreenViewed(orderId: String) = analyticsManager.sendEvent(
        event = "SuccessPage_Offer_View",
        params = mapOf("idPage" to "creditIssued", "orderId" to orderId),
        analyticsScope = AttributionAnalyticsScope,
    )
}
