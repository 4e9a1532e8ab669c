/*
 * Reports the result of OTP code entry in the Sim2Card flow as one attributed event, with
 * serviceCode fixed to "Sim2Card".
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_OTP_RESULT = "MFSOTP_Code_InputOTP"

class Sim2CardOtpAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The result string is sent exactly as the caller passes it. Nothing maps or checks it here.
     */
    fun onOtpResult(result: String) {
        analyticsManager.sendEvent(
            event = EVENT_OTP_RESULT,
            params = mapOf(
                "result" to result,
                "serviceCode" to "Sim2Card",
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }
}
