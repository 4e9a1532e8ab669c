/*
 * Implements CreditPaymentAnalytics by forwarding each screen-view and click callback to
 * AnalyticsManager.sendEvent with a fixed event name and AttributionAnalyticsScope. Click events
 * that carry context pass it as a single-entry params map keyed "action" or "status". The view and
 * make-payment events send no params. The class holds no state beyond the manager, so callbacks
 * may come in any order.
 */
package kz.zalvafen.payment.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics

class DefaultCreditPaymentAnalytics(
    private val analyticsManager: AnalyticsManager
) : CreditPaymentAnalytics {

    override fun onPaymentStatusScreenView() {
        analyticsManager.sendEvent("MyTariff_PaymentStatus_View", analyticsScope = AttributionAnalyticsScope)
    }

    override fun onPaymentStatusClicked(action: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_PaymentStatus_Click",
            params = mapOf("action" to action),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    override fun onCalendarDetailClicked(status: String) {
        analyticsManager.sendEvent(
            event = "Calendar_Detail_Click",
            params = mapOf("status" to status),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * Unlike the other two click events, this one carries no parameters.
     */
    override fun onMakePaymentClicked() {
        analyticsManager.sendEvent(
            event = "Make_Payment_Click",
            analyticsScope = AttributionAnalyticsScope
        )
    }
}
