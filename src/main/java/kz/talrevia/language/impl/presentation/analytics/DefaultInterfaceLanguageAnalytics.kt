/*
 * Sends the language screen's analytics through AnalyticsManager. Save and back clicks each become
 * a named event that carries the selected language under the "lang" key. The chosen language code
 * is stored separately as the "app_language" user property. One class implements both the
 * screen-side click interface and the domain-side setter, so both kinds of call reach the same
 * manager.
 */
package kz.talrevia.language.impl.presentation.analytics

import kz.talrevia.language.impl.domain.analytics.LanguageAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultInterfaceLanguageAnalytics(
    private val analyticsManager: AnalyticsManager,
) : InterfaceLanguageAnalytics,
    LanguageAnalytics {

    /**
     * Only the event name differs from onBackClick; the parameter map is built the same way.
     */
    override fun onSaveButtonClick(selectedLanguage: String) {
        analyticsManager.sendEvent(
            event = "Language_Save_Click",
            params = mapOf("lang" to selectedLanguage),
        )
    }

    override fun onBackClick(selectedLanguage: String) {
        analyticsManager.sendEvent(
            event = "Language_Back_Click",
            params = mapOf("lang" to selectedLanguage),
        )
    }

    /**
     * This records a user property rather than an event, so it tags the user's later events
     * instead of logging a single action.
     */
    override fun setLanguageCode(languageCode: String) {
        analyticsManager.sendUserProperty(
            property = "app_language",
            value = languageCode,
        )
    }
}
