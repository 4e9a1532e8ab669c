/*
 * User and lifecycle events that the settings screen sends; each one is a stateless singleton.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

sealed interface SettingsAction {
    object OnResume : SettingsAction

    object OnLanguageClick : SettingsAction

    object OnAboutAppClick : SettingsAction

    object OnBackClick : SettingsAction
}
