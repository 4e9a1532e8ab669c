/*
 * Sends the continue tap on the order form to analytics, mapping the success flag to "ok" or
 * "reject".
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerOrderAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onContinueClicked(isSuccess: Boolean) = analyticsManager.sendEvent(
        event = "MFSCredit_Continue_Click",
        params = mapOf("result" to if (isSuccess) "ok" else "reject"),
    )
}
