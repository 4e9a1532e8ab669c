/*
 * Sends trust payment analytics events through AnalyticsManager, each tagged with the source name
 * of the FromPage it was given.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage

class TrustPaymentAnalytics(private val analyticsManager: AnalyticsManager) {


    /**
     * The amount goes into the event as the string passed in, with no parsing or formatting here.
     */
    fun onMainButtonClicked(amount: String, fromPage: FromPage) {
        analyticsManager.sendEvent(
            event = "TrustPayment_GetPayment_Click",
            params = mapOf(
                "amount" to amount,
                "source" to fromPage.sourceName
            )
        )
    }

    /**
     * Reports the confirmation outcome as "success" or "error". Unlike the main button event, this
     * one is sent under AttributionAnalyticsScope.
     */
    fun onConfirmPaymentResult(isSuccess: Boolean, fromPage: FromPage) {
        analyticsManager.sendEvent(
            event = "Confirmation_Get_Click",
            params = mapOf(
                "result" to if (isSuccess) "success" else "error",
                "source" to fromPage.sourceName
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

}
