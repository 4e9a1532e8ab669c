/*
 * Sends a single analytics event, with no parameters, when the payment confirmation's cancel
 * button is clicked.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class TrustPaymentConfirmationAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onCancelButtonClicked() {
        analyticsManager.sendEvent(
            event = "Confirmation_Cancel_Click"
        )
    }

}
