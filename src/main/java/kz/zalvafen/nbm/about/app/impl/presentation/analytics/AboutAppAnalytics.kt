/*
 * Sends analytics events for the About screen's two taps. Each event carries is_authorized as the
 * string "true" or "false".
 */
package kz.zalvafen.nbm.about.app.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class AboutAppAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onPrivacyPolicyClick(isAuthorized: Boolean) {
        analyticsManager.sendEvent(
            event = "AboutApp_PrivacyPolicy_Click",
            params = mapOf("is_authorized" to isAuthorized.toString())
        )
    }

    fun onSupportTelClick(isAuthorized: Boolean) {
        analyticsManager.sendEvent(
            event = "AboutApp_CallSupport_Click",
            params = mapOf("is_authorized" to isAuthorized.toString())
        )
    }
}
