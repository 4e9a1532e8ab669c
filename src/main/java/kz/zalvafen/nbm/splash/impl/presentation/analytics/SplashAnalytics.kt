/*
 * Sends splash-screen analytics: a screen-open event carrying GMS availability, the app version as
 * a user property, and language picks made before login.
 */
package kz.zalvafen.nbm.splash.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.config.AppConfigProvider

internal class SplashAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val appConfigProvider: AppConfigProvider,
) {

    fun onCreateScreen(isGmsAvailable: Boolean) {
        // The flag is sent as the string "true" or "false".
        analyticsManager.sendEvent(
            event = "Splash_Screen",
            params = mapOf("gms" to isGmsAvailable.toString()),
        )
    }

    fun setAppVersion() {
        // The version is read from AppConfigProvider on each call.
        analyticsManager.sendUserProperty(
            property = EVENT_KEY_VERSION,
            value = appConfigProvider.versionName,
        )
    }

    fun onLanguageClick(code: String) {
        analyticsManager.sendEvent(
            event = "Unauthorized_Language_Click",
            params = mapOf("language" to code),
        )
    }
}
