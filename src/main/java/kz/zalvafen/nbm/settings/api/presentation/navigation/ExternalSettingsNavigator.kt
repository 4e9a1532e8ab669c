/*
 * Single-method contract for opening the language screen from settings.
 */
package kz.zalvafen.nbm.settings.api.presentation.navigation

interface ExternalSettingsNavigator {
    fun openLanguage()
}
