/*
 * Turns auth screen events into calls on the injected AnalyticsManager, building each event's
 * parameter map from boolean flags. Two private helpers produce the shared account_device_type and
 * responseCode pairs, so the same flags give the same strings in every event. Only onLogin passes
 * an attribution scope. The user id and app version are not sent as events: they go out as the
 * analytics user id and a user property.
 */
package kz.zalvafen.auth.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType

internal class DefaultAuthAnalytics(

    private val analyticsManager: AnalyticsManager,

    ) : AuthAnalytics {

    /**
     * A failed phone send reports device type none whatever isRouter says; for example,
     * isRouter=true with isSuccess=false gives account_device_type none and status error.
     */
    override fun onContinueSendPhoneClicked(msisdn: String, isRouter: Boolean, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Authorization_Continue_SendPhone",
            params = mapOf(
                accountDeviceType(isRouter, isTypeEmpty = !isSuccess),
                "status" to if (isSuccess) "success" else "error",
                "msisdn" to msisdn,
            ),
        )
    }

    override fun onByPasswordClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Authorization_Bypassword_Click",
            params = mapOf(responseCode(isSuccess))
        )
    }

    /**
     * The router flag is sent twice, as account_device_type router/phone and as type_password
     * router/mobile.
     */
    override fun onEnterClicked(isRouter: Boolean, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Authorization_Enter_Click",
            params = mapOf(
                accountDeviceType(isRouter),
                responseCode(isSuccess),
                "type_password" to if (isRouter) "router" else "mobile",
            ),
        )
    }

    override fun onRecoveryClicked() {
        analyticsManager.sendEvent(event = "Password_Recovery_Click")
    }

    override fun onOtpEnterClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Otpauth_Enter_Click",
            params = mapOf(responseCode(isSuccess))
        )
    }

    override fun onBiometricAccessGranted(granted: Boolean) {
        analyticsManager.sendEvent(
            event = "Authorization_PopUpFaceTouchID_Click",
            params = mapOf("status" to if (granted) "accept" else "close")
        )
    }

    override fun onCreatePasswordClicked() {
        analyticsManager.sendEvent(event = "Createpassword_Enter_SendPassKey")
    }

    override fun onSetUserId(userId: String) {
        analyticsManager.setAnalyticsUserId(userId)
    }

    override fun onSetApplicationVersion(value: String) {
        analyticsManager.sendUserProperty(property = "version", value = value)
    }

    override fun onPasswordClick() {
        analyticsManager.sendEvent(event = "Authorization_Password_Click")
    }

    override fun onLogin(isSuccess: Boolean, authType: AuthType) {
        val parameters = mapOf(
            responseCode(isSuccess),
            "auth_type" to authType.type
        )
        // AttributionAnalyticsScope is passed as the third argument only here, so login status is
        // the one event sent through that scope.
        analyticsManager.sendEvent("Login_Status", parameters, AttributionAnalyticsScope)
    }

    /**
     * isTypeEmpty is tested before isRouter, so it overrides it; callers other than
     * onContinueSendPhoneClicked leave it false and get router or phone.
     */
    private fun accountDeviceType(isRouter: Boolean, isTypeEmpty: Boolean = false): Pair<String, String> = "account_device_type" to when {
        isTypeEmpty -> "none"
        isRouter -> "router"
        else -> "phone"
    }

    /**
     * Any false value maps to error; there is no third outcome.
     */
    private fun responseCode(isSuccess: Boolean): Pair<String, String> = "responseCode" to when {
        isSuccess -> "success"
        else -> "error"
    }
}
