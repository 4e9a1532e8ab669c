/*
 * Sends one parameterless event to the analytics manager when the order fee confirmation is
 * tapped. The event name is held in a file-private constant.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class OrderFeeAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onConfirmButtonClicked() {
        analyticsManager.sendEvent(
            event = EVENT_CONFIRM_CLICK
        )
    }
}

private const val EVENT_CONFIRM_CLICK = "InsuranceOrder_PopUpPay_Click"
