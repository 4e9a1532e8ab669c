/*
 * Sends analytics events for the parking payment screens through the injected AnalyticsManager.
 * Each method is an expression body that returns whatever sendEvent returns. The screen view,
 * continue, payment method and parking list events are independent and keep no state, and only the
 * payment method event passes AttributionAnalyticsScope.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.payment

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType

class ParkingAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onScreenOpened(
        serviceCode: String,
        source: ParkingSource
    ) = analyticsManager.sendEvent(
        event = "MFSPay_Entry_View",
        params = mapOf(
            SERVICE_CODE to serviceCode,
            "source" to source.analyticsName
        )
    )

    fun onContinueBtnClicked(
        serviceCode: String,
        isChipSelected: Boolean,
        totalAmount: String,
    ) = analyticsManager.sendEvent(
        event = "MFSPay_Continue_Click",
        params = mapOf(
            SERVICE_CODE to serviceCode,
            "quickChips" to if (isChipSelected) "yes" else "no",
            "amount" to totalAmount
        )
    )

    fun onPaymentMethodSelected(
        serviceCode: String,
        paymentMethodType: PaymentMethodType
    ) = analyticsManager.sendEvent(
        event = "MFSPay_PayService_Click",
        params = mapOf(
            SERVICE_CODE to serviceCode,
            "method" to getName(paymentMethodType)
        ),
        analyticsScope = AttributionAnalyticsScope
    )

    fun onParkingsListViewed() = analyticsManager.sendEvent(
        event = "MFSPay_ParkingsList_View"
    )

    fun onParkingsListClicked() = analyticsManager.sendEvent(
        event = "MFSPay_ParkingsList_Click"
    )

    private fun getName(type: PaymentMethodType) = when (type) {
        PaymentMethodType.PHONE_BALANCE -> "balance"
        PaymentMethodType.CARD -> "card"
    }

    private companion object {
        const val SERVICE_CODE = "serviceCode"
    }
}
