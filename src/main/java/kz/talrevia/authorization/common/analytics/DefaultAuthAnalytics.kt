/*
 * Turns authorization-flow callbacks into calls on AnalyticsManager. One callback sets the
 * analytics user ID, one sends a user property, and the rest send named events with small
 * parameter maps built from the constants in DefaultAuthAnalyticsKt. Success and failure variants
 * of a step share one event name and differ only in the value under STATUS or RESPONSE_CODE. Most
 * events also carry VERSION set to "1", but the methods from authOtpEnterClick onward use literal
 * event names and send only responseCode. The class keeps no state of its own, so the callbacks
 * can come in any order.
 */
package kz.talrevia.authorization.common.analytics

import kz.zalvafen.analytics.AnalyticsManager

internal class DefaultAuthAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ExternalAuthAnalytics {
    /**
     * Forwards the ID unchanged; nothing here checks it for being empty.
     */
    override fun onSetUserId(userId: String) {
        analyticsManager.setAnalyticsUserId(userId)
    }

    /**
     * Sent as a user property under the key "version". This is separate from the per-event VERSION
     * parameter, which always holds "1" and not this value.
     */
    override fun onSetApplicationVersion(value: String) {
        analyticsManager.sendUserProperty(
            property = KEY_EVENT_APPLICATION_VERSION,
            value = value
        )
    }

    /**
     * Example: sends Authorization_Continue_SendPhone with {VERSION: "1", account_device_type:
     * "phone", status: "success"}.
     */
    override fun onContinueWithPhoneSuccess() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_CONTINUE_SEND_PHONE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACCOUNT_DEVICE_TYPE to PHONE,
                STATUS to SUCCESS
            )
        )
    }

    /**
     * Uses the same event and device type as the success case, but the status here is "error", not
     * the "failed" that the other failure methods send, so a filter on "failed" will not count it.
     */
    override fun onContinueWithPhoneError() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_CONTINUE_SEND_PHONE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACCOUNT_DEVICE_TYPE to PHONE,
                STATUS to ERROR
            )
        )
    }

    /**
     * Shares the phone event name, so only account_device_type "router" tells the two entry paths
     * apart; this class has no router failure method.
     */
    override fun onContinueWithRouterSuccess() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_CONTINUE_SEND_PHONE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACCOUNT_DEVICE_TYPE to ROUTER,
                STATUS to SUCCESS
            )
        )
    }

    /**
     * The device type is fixed to "phone" here and in onEnterPassKeyFailed, whichever entry path
     * led to this step.
     */
    override fun onEnterPassKeySuccess() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACCOUNT_DEVICE_TYPE to PHONE,
                STATUS to SUCCESS
            )
        )
    }

    override fun onEnterPassKeyFailed() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACCOUNT_DEVICE_TYPE to PHONE,
                STATUS to FAILED
            )
        )
    }

    /**
     * The only event sent without a parameter map, so it carries neither VERSION nor an outcome.
     */
    override fun onForgotPassword() {
        analyticsManager.sendEvent(
            event = PASSWORD_GET_PASSWORD_SEND_OTP_KEY
        )
    }

    /**
     * The OTP, create-password, PIN-check and biometric events leave out account_device_type and
     * carry only VERSION and status.
     */
    override fun onOtpInputConfirmSuccess() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_CONFIRM,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS
            )
        )
    }

    override fun onOtpInputConfirmFailed() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_CONFIRM,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED
            )
        )
    }

    override fun onOtpInputRetrySuccess() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_RETRY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS
            )
        )
    }

    override fun onOtpInputRetryFailed() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_RETRY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED
            )
        )
    }

    override fun onCreatePasswordSuccess() {
        analyticsManager.sendEvent(
            event = CREATE_PASSWORD_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS
            )
        )
    }

    override fun onCreatePasswordFailed() {
        analyticsManager.sendEvent(
            event = CREATE_PASSWORD_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED
            )
        )
    }

    /**
     * PIN input events report the user's choice under "action" ("created" or "skipped") instead of
     * under "status".
     */
    override fun onPinCodeCreated() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_PIN_INPUT,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTION to CREATED
            )
        )
    }

    override fun onPinCodeSkipped() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_PIN_INPUT,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTION to SKIPPED
            )
        )
    }

    override fun onCheckPinCodeSuccess() {
        analyticsManager.sendEvent(
            event = PIN_CODE_PIN_AUTH,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS
            )
        )
    }

    override fun onCheckPinCodeFailed() {
        analyticsManager.sendEvent(
            event = PIN_CODE_PIN_AUTH,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED
            )
        )
    }

    /**
     * Carries only VERSION; this class has no failure counterpart for it.
     */
    override fun onConfirmPinCodeSuccess() {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_PIN_SUCCESS,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
            )
        )
    }

    override fun onBiometricsAuthSuccess() {
        analyticsManager.sendEvent(
            event = PIN_CODE_TOUCH_FACE_ID_AUTH,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS
            )
        )
    }

    override fun onBiometricsAuthFailed() {
        analyticsManager.sendEvent(
            event = PIN_CODE_TOUCH_FACE_ID_AUTH,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED
            )
        )
    }

    /**
     * Maps the flag to status "accept" when true and "close" when false.
     */
    override fun onBiometricsPermissionAccept(isAccept: Boolean) {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_POPUP_FACE_TOUCH_ID,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to if (isAccept) ACCEPT else CLOSE
            )
        )
    }

    /**
     * Uses a literal event name and a single responseCode of "success" or "failed"; unlike the
     * methods above, it sends no VERSION parameter.
     */
    override fun authOtpEnterClick(isSuccess: Boolean) {
        val extraParams =
            mapOf(RESPONSE_CODE to if (isSuccess) SUCCESS else FAILED)
        analyticsManager.sendEvent("Otpauth_Enter_Click", extraParams)
    }

    /**
     * This method, passwordRecoveryClick and onEnterByPasswordClick take no outcome argument and
     * always report responseCode "success".
     */
    override fun authOtpByPasswordClick() {
        val extraParams =
            mapOf(RESPONSE_CODE to SUCCESS)
        analyticsManager.sendEvent("Otpauth_Bypassword_Click", extraParams)
    }

    /**
     * Sends "Otpauth_Input_Retry", which is a different event from the OTP_Input_Retry that
     * onOtpInputRetrySuccess and onOtpInputRetryFailed send.
     */
    override fun authOtpRetryClick(isSuccess: Boolean) {
        val extraParams =
            mapOf(RESPONSE_CODE to if (isSuccess) SUCCESS else FAILED)
        analyticsManager.sendEvent("Otpauth_Input_Retry", extraParams)
    }

    override fun passwordRecoveryClick() {
        val extraParams =
            mapOf(RESPONSE_CODE to SUCCESS)
        analyticsManager.sendEvent("Password_Recovery_Click", extraParams)
    }

    override fun onEnterByPasswordClick() {
        val extraParams =
            mapOf(RESPONSE_CODE to SUCCESS)
        analyticsManager.sendEvent("Authorization_Continue_Click", extraParams)
    }
}
