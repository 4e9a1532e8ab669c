/*
 * Implements SettingsAnalytics by turning each settings screen action into a named event on the
 * injected AnalyticsManager. Most events carry no params. The biometric toggle sends its state as
 * a param, and a category action sends its name as a param.
 */
package kz.talrevia.settings.impl.presentation.analytics.categories

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultSettingsAnalytics(
    private val analyticsManager: AnalyticsManager
) : SettingsAnalytics {

    override fun onSignOutButtonClick() {
        analyticsManager.sendEvent("Settings_Logout_Click")
    }

    override fun onSignOutConfirmButtonClick() {
        analyticsManager.sendEvent("Logout_PopUpLogout_Click")
    }

    override fun settingsLanguageClick() {
        analyticsManager.sendEvent("Settings_Language_Click")
    }

    /**
     * Maps the flag to a status value, so enabled = true sends "turn_on" and false sends
     * "turn_off".
     */
    override fun onBiometricToggleClick(enabled: Boolean) {
        val status = if (enabled) {
            "turn_on"
        } else "turn_off"

        analyticsManager.sendEvent(
            event = "Settings_QuickAuth_Click",
            params = mapOf("status" to status)
        )
    }

    /**
     * actionName is passed through unchanged as the "action" param.
     */
    override fun onSettingsCategoriesActionClick(actionName: String) {
        analyticsManager.sendEvent(
            event = "Settings_Action_Click",
            params = mapOf("action" to actionName)
        )
    }

}
