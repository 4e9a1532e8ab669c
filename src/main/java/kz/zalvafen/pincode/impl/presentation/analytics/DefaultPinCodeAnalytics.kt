/*
 * Reports PIN and biometric authentication outcomes to the analytics manager. Each of the four
 * callbacks sends one of two event names with a fixed version parameter and a status of success or
 * failed. The class keeps no state, so the callbacks can be called in any order and any number of
 * times.
 */
package kz.zalvafen.pincode.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.pincode.api.presentation.analytics.PinCodeAnalytics

internal class DefaultPinCodeAnalytics(
    private val analyticsManager: AnalyticsManager
) : PinCodeAnalytics {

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
     * Biometric outcomes differ from PIN outcomes only in the event name, so one status vocabulary
     * covers both, and each call builds a fresh params map.
     */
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

}
