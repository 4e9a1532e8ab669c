/*
 * Turns trust-gigabytes screen actions into named analytics events sent through AnalyticsManager,
 * each method packing its arguments into a string parameter map; only the success-page view is
 * sent with the attribution scope.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class TrustGigabytesAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * Sends the service-unavailable event, with the given code under the "error" key.
     */
    fun onRetryBtnClicked(code: String) {
        analyticsManager.sendEvent(
            event = "TrustGigabytes_Service_Unavailable",
            params = mapOf("error" to code),
        )
    }

    fun onGetTrustPaymentBtnClicked() {
        analyticsManager.sendEvent("TrustGigabytes_GetGigabytes_Click")
    }

    fun onConfirmButtonClicked(isSuccessful: Boolean, gigabytes: String) {
        // A true result is reported as "Ok" and false as "Reject", while gigabytes passes through
        // unchanged as "amount".
        val value = if (isSuccessful) "Ok" else "Reject"

        analyticsManager.sendEvent(
            event = "TrustGigabytes_Confirmation_Click",
            params = mapOf("result" to value, "amount" to gigabytes),
        )
    }

    fun onShowSuccessPage(gigabytes: String) {
        analyticsManager.sendEvent(
            "TrustGigabytes_Success_View",
            mapOf("amount" to gigabytes),
            AttributionAnalyticsScope,
        )
    }
}
