/*
 * Sends a bottom-sheet error event to AnalyticsManager, tagged with the service code and error
 * code. The companion holds service-code string constants.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

class AccessAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onWarningShowed(serviceCode: String, errorCode: String) {
        analyticsManager.sendEvent(
            name = "MFSPayment_BottomSheetError_Click",
            params = mapOf(
                "serviceCode" to serviceCode, "errorCode" to errorCode
            )
        )
    }

    companion object {
        /**
         * String constants a caller can pass as serviceCode.
         */
        const val QR_PAY_CODE = "qr-pay"
        const val SIM_TO_SIM_CODE = "Sim2Sim"
        const val SIM_TO_CARD_CODE = "Sim2Card"
    }
}
