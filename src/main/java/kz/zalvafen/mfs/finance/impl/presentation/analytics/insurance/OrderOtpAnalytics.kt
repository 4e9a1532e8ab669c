/*
 * Sends one parameterless event to the analytics manager when payment confirmation for an order
 * succeeds. The event name is held in a file-private constant.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class OrderOtpAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onConfirmPaymentSuccess() {
        analyticsManager.sendEvent(
            event = EVENT_CONFIRM_PAYMENT_SUCCESS
        )
    }
}

private const val EVENT_CONFIRM_PAYMENT_SUCCESS = "InsuranceOrder_SuccessPage_Show"
