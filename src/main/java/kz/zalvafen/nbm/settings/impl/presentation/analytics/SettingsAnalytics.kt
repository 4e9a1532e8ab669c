/*
 * Sends settings clicks to AnalyticsManager as UnauthorizedSettings_Action_Click events, with the
 * chosen Action's string as the action parameter.
 */
package kz.zalvafen.nbm.settings.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class SettingsAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun unauthorizedSettingsActionClick(action: Action) {
        analyticsManager.sendEvent(
            event = "UnauthorizedSettings_Action_Click",
            params = mapOf("action" to action.value)
        )
    }

    /**
     * Only value reaches analytics, so renaming a constant is harmless but editing value changes
     * reported data.
     */
    enum class Action(val value: String) {
        LANGUAGE("language"),
        ABOUT_APP("aboutapp")
    }
}
