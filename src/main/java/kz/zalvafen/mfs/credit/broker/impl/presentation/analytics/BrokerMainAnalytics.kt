/*
 * Sends analytics events for the main credit screen: begin taps with an ok or reject result,
 * status changes, offers views and offer selection.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerMainAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onBeginClicked(isSuccess: Boolean) = analyticsManager.sendEvent(
        event = "MFSCredit_Begin_Click",
        params = mapOf("result" to if (isSuccess) "ok" else "reject"),
    )

    /**
     * The status and offer events go to the attribution scope, while the begin tap does not.
     */
    fun onStatusChanged(status: String) = analyticsManager.sendEvent(
        event = "MFSCredit_PrescoringScreen_View",
        params = mapOf("status" to status),
        analyticsScope = AttributionAnalyticsScope,
    )

    fun onOffersViewed() = analyticsManager.sendEvent(
        event = "MFSCredit_Offers_View",
        analyticsScope = AttributionAnalyticsScope,
    )

    /**
     * Amount and period are converted to strings because every param value in the map is a string,
     * so 50000 and 12 are sent as "50000" and "12".
     */
    fun onOfferClicked(type: String, amount: Int, period: Int) = analyticsManager.sendEvent(
        event = "MFSCredit_Apply_Click",
        params = mapOf("type" to type, "amount" to amount.toString(), "period" to period.toString()),
        analyticsScope = AttributionAnalyticsScope,
    )
}
