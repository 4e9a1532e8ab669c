/*
 * Sends payment-flow events through AnalyticsManager for service selection, the pay button and the
 * confirmation result. Each event carries the service code under the serviceCode key.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

class MfsDefaultPaymentAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onServiceClick(serviceCode: String) {
        analyticsManager.sendEvent("MFSCategory_Service_Select",
            params = mapOf("serviceCode" to serviceCode)
        )
    }

    fun onPayBtnClick(serviceCode: String) {
        analyticsManager.sendEvent("MFSPay_PayService_Click",
            params = mapOf("serviceCode" to serviceCode)
        )
    }

    fun onPaymentConfirmed(
        isOk: Boolean,
        serviceCode: String,
        method: PaymentMethod
    ) {
        // The Boolean becomes a string, so isOk=false with OTP sends result=Reject and method=otp.
        val result = if (isOk) "Ok" else "Reject"
        analyticsManager.sendEvent("MFSOTP_CodeService_InputOTP",
            params = mapOf("result" to result, "serviceCode" to serviceCode, "method" to method.methodName)
        )
    }

    /**
     * methodName is the lowercase string sent as the method parameter.
     */
    enum class PaymentMethod(val methodName: String) {
        OTP("otp"), CONFIRM("confirm")
    }
}
