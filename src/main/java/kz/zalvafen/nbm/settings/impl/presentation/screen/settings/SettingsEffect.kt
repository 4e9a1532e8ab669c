/*
 * One-off navigation effects of the settings screen, one per SettingsNavigator method, all typed
 * as DebounceEffect.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface SettingsEffect : DebounceEffect {
    object OpenLanguage : SettingsEffect

    object OpenAboutApp : SettingsEffect

    object CloseScreen : SettingsEffect
}
