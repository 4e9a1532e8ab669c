/*
 * Contract for settings screen analytics, with one call per tracked user action.
 */
package kz.talrevia.settings.impl.presentation.analytics.categories

internal interface SettingsAnalytics {
    fun onSignOutButtonClick()
    fun onSignOutConfirmButtonClick()
    fun settingsLanguageClick()
    fun onBiometricToggleClick(enabled: Boolean)
    fun onSettingsCategoriesActionClick(actionName: String)
}
