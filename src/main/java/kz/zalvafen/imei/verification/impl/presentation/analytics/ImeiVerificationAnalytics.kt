/*
 * Sends fixed-name analytics events for the e-gov and "more info" button clicks on the IMEI
 * verification screen through the shared analytics manager.
 */
package kz.zalvafen.imei.verification.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class ImeiVerificationAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onEgovButtonClick() {
        analyticsManager.sendEvent(
            event = "IMEIVerify_ByEgov_Click",
        )
    }

    fun onImeiInfoButtonClick() {
        analyticsManager.sendEvent(
            event = "IMEIVerify_More_Click",
        )
    }
}
