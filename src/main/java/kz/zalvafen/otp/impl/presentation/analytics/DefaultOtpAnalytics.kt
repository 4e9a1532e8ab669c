/*
 * Reports each OTP retry to the analytics manager as one event. Its responseCode parameter is
 * "success" or "failed", chosen by the boolean passed in.
 */
package kz.zalvafen.otp.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultOtpAnalytics(
    private val analyticsManager: AnalyticsManager
) : OtpAnalytics {

    override fun sendOtpRetry(isSuccess: Boolean) = analyticsManager.sendEvent(
        event = "Otpauth_Input_Retry",
        params = mapOf(
            RESPONSE_CODE to if (isSuccess) RESPONSE_SUCCESS else RESPONSE_FAILED
        )
    )
}

/**
 * Parameter key shared by both outcome values below.
 */
private const val RESPONSE_CODE = "responseCode"

private const val RESPONSE_SUCCESS = "success"

private const val RESPONSE_FAILED = "failed"
