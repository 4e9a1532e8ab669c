/*
 * Turns user actions in the general payment flow into named analytics events with string
 * parameters, all sent through the injected AnalyticsManager. Each method builds its own parameter
 * map, and getName maps payment method types to the strings balance and card. Only the pay button
 * and confirmation events pass AttributionAnalyticsScope. The class holds no state besides the
 * manager, so calls may come in any order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.payment

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType

class MfsDefaultPaymentAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onServiceClick(serviceCode: String) =
        analyticsManager.sendEvent(
            event = ON_SERVICE_CLICK,
            params = mapOf(
                SERVICE_CODE to serviceCode
            )
        )


    fun onPayBtnClick(
        serviceCode: String,
        hadUsedFrequentAccount: Boolean = false,
        paymentMethodType: PaymentMethodType = PaymentMethodType.PHONE_BALANCE
    ) {
        // The map is mutable because quickChips is added only on one path. For example,
        // onPayBtnClick("X", true, CARD) sends serviceCode=X, method=card, quickChips=yes, while
        // passing false leaves the key out entirely instead of sending no.
        val params: MutableMap<String, String> = mutableMapOf(
            SERVICE_CODE to serviceCode,
            ON_PAY_BTN_CLICK_METHOD_PARAM_NAME to getName(paymentMethodType)
        )

        // quick chip marker is only sent when a frequent account was used
        if (hadUsedFrequentAccount) {
            params[ON_PAY_BTN_CLICK_QUICK_CHIPS_PARAM_NAME] = "yes"
        }

        analyticsManager.sendEvent(
            event = ON_PAY_BTN_CLICK,
            params = params,
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun onPaymentConfirmed(isOk: Boolean, serviceCode: String, byOtp: Boolean, paymentMethodType: PaymentMethodType) {
        // Here the method key holds otp or confirm, not the payment method, which goes under
        // paymentType. The same key name therefore means different things in different events.
        analyticsManager.sendEvent(
            event = ON_PAYMENT_OTP_PIN_ENTERED,
            params = mapOf(
                RESULT to if (isOk) OK else REJECT,
                SERVICE_CODE to serviceCode,
                "method" to if (byOtp) "otp" else "confirm",
                "paymentType" to getName(paymentMethodType)
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun onPaymentMethodsPageOpened() {
        analyticsManager.sendEvent(
            event = "MFSPay_BottomSheetPM_Open"
        )
    }

    fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType) {
        analyticsManager.sendEvent(
            event = "MFSPay_PaymentMethod_Select",
            params = mapOf(ON_PAY_BTN_CLICK_METHOD_PARAM_NAME to getName(paymentMethodType))
        )
    }

    /**
     * This when is used as an expression, so it must cover every PaymentMethodType. Adding a
     * constant without a branch here stops compilation.
     */
    private fun getName(type: PaymentMethodType) = when (type) {
        PaymentMethodType.PHONE_BALANCE -> "balance"
        PaymentMethodType.CARD -> "card"
    }

    private companion object {
        const val ON_PAY_BTN_CLICK_METHOD_PARAM_NAME = "method"
        const val ON_PAY_BTN_CLICK_QUICK_CHIPS_PARAM_NAME = "quickChips"
    }
}

private const val ON_SERVICE_CLICK = "MFSCategory_Service_Select"
private const val ON_PAY_BTN_CLICK = "MFSPay_PayService_Click"
private const val ON_PAYMENT_OTP_PIN_ENTERED = "MFSOTP_CodeService_InputOTP"
private const val SERVICE_CODE = "serviceCode"
private const val RESULT = "result"
private const val OK = "Ok"
private const val REJECT = "Reject"
