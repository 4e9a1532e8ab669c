/*
 * Turns auth-flow moments into analytics events, each sent through the same AnalyticsManager with
 * a fixed event name. These moments are OTP confirm and retry, password creation, password login,
 * and start-page and unauthorized-zone clicks. Success and failure methods come in pairs that
 * share one event name and differ only in the outcome value. OTP and password-creation events send
 * the version pair with a status key. Password-login events send responseCode with the msisdn
 * instead. Most click events send no parameters. The class implements both the external auth
 * analytics contract and the internal FeatureAuthAnalytics one, and the four click methods come
 * from the latter.
 */
package kz.talrevia.auth.impl.presentation.analytics

import kz.talrevia.auth.api.presentation.analytics.ExternalAuthAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultFeatureAuthAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ExternalAuthAnalytics, FeatureAuthAnalytics {

    /**
     * Each OTP and password-creation method builds a two-entry map: the fixed version pair plus
     * status, set to either success or failed.
     */
    override fun onOtpInputConfirmSuccess() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_CONFIRM,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS,
            )
        )
    }

    override fun onOtpInputConfirmFailed() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_CONFIRM,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED,
            )
        )
    }

    override fun onOtpInputRetrySuccess() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_RETRY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS,
            )
        )
    }

    override fun onOtpInputRetryFailed() {
        analyticsManager.sendEvent(
            event = OTP_INPUT_RETRY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED,
            )
        )
    }

    override fun onCreatePasswordSuccess() {
        analyticsManager.sendEvent(
            event = CREATE_PASSWORD_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to SUCCESS,
            )
        )
    }

    override fun onCreatePasswordFailed() {
        analyticsManager.sendEvent(
            event = CREATE_PASSWORD_ENTER_SEND_PASS_KEY,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STATUS to FAILED,
            )
        )
    }

    /**
     * The event name is written inline here, not taken from the constants file. responseCode is
     * always success because this fires on the click itself, before any result is known.
     */
    override fun onEnterByPasswordClick() {
        analyticsManager.sendEvent(
            event = "Authorization_Continue_Click",
            params = mapOf(RESPONSE_CODE to SUCCESS),
        )
    }

    /**
     * The caller's msisdn is passed through unchanged. The failure variant below reports
     * responseCode as error, whereas the OTP events use status with failed.
     */
    override fun onSuccessfulEnterByPassword(msisdn: String) {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_ENTER_BY_PASSWORD_KEY,
            params = mapOf(RESPONSE_CODE to SUCCESS, MSISDN_PARAM_KEY to msisdn),
        )
    }

    override fun onFailedEnterByPassword(msisdn: String) {
        analyticsManager.sendEvent(
            event = AUTHORIZATION_ENTER_BY_PASSWORD_KEY,
            params = mapOf(RESPONSE_CODE to ERROR, MSISDN_PARAM_KEY to msisdn),
        )
    }

    /**
     * From here on, sendEvent is called with the event name alone and no parameter map.
     */
    override fun onPrivacyPolicyClick() {
        analyticsManager.sendEvent(event = "StartPage_PrivacyPolicy_Click")
    }

    override fun unauthorizedSettingsClick() {
        analyticsManager.sendEvent(event = "Unauthorized_Settings_Click")
    }

    override fun unauthorizedHomeInternetClick() {
        analyticsManager.sendEvent(event = "Unauthorized_HomeInternet_Click")
    }

    override fun unauthorizedZoneSeeTariffClick() {
        analyticsManager.sendEvent(event = "UnauthorizedZone_SeeTariff_Click")
    }

}
