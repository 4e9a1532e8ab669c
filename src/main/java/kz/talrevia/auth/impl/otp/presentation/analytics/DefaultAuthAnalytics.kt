/*
 * Turns OTP-screen actions into analytics calls. Click methods send named events that carry a
 * single responseCode parameter set to "success" or "failed". The user id and the app version are
 * not sent as events: they go to the manager as the analytics identity and as a user property.
 */
package kz.talrevia.auth.impl.otp.presentation.analytics

import kz.talrevia.auth.impl.common.analytics.AuthAnalytics
import kz.zalvafen.analytics.AnalyticsManager

class DefaultAuthAnalytics(private val analyticsManager: AnalyticsManager) : AuthAnalytics {

    override fun authOtpEnterClick(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            "Otpauth_Enter_Click",
            mapOf(RESPONSE_CODE to if (isSuccess) RESPONSE_SUCCESS else RESPONSE_FAILED)
        )
    }

    /**
     * There is no outcome to report for this click, so it always sends the success code.
     */
    override fun authOtpByPasswordClick() {
        analyticsManager.sendEvent(
            "Otpauth_Bypassword_Click",
            mapOf(RESPONSE_CODE to RESPONSE_SUCCESS)
        )
    }

    override fun authOtpRetryClick(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            "Otpauth_Input_Retry",
            mapOf(RESPONSE_CODE to if (isSuccess) RESPONSE_SUCCESS else RESPONSE_FAILED)
        )
    }

    /**
     * A null id is passed to the manager unchanged.
     */
    override fun onSetUserId(userId: String?) {
        analyticsManager.setAnalyticsUserId(userId)
    }

    override fun onSetApplicationVersion(value: String) {
        analyticsManager.sendUserProperty(KEY_EVENT_APPLICATION_VERSION, value)
    }
}

private const val RESPONSE_SUCCESS = "success"
private const val RESPONSE_FAILED = "failed"
private const val KEY_EVENT_APPLICATION_VERSION = "version"
private const val RESPONSE_CODE = "responseCode"
