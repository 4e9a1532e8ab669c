/*
 * Sends a single analytics event when the user taps to cancel a credit application.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerCancelOrderAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onCancelApplicationClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_CancelApplication_Click",
    )
}
