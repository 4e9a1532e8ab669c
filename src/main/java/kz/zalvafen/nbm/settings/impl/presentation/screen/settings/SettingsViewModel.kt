/*
 * Turns settings screen actions into one-shot effects and state updates. Clicks log an analytics
 * event, then emit a navigation effect. Back emits a close effect. Resume refreshes the shown
 * language from the repository.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.settings.impl.presentation.analytics.SettingsAnalytics

class SettingsViewModel(
    private val languageRepository: LanguageRepository,
    private val settingsAnalytics: SettingsAnalytics,
) : ReplyViewModel<SettingsAction, SettingsUiState, SettingsEffect>(
    initialUiState = SettingsUiState()
) {

    override fun action(action: SettingsAction) {
        when (action) {
            is SettingsAction.OnBackClick -> setEffectSafely(SettingsEffect.CloseScreen)
            is SettingsAction.OnLanguageClick -> onLanguageClick()
            is SettingsAction.OnAboutAppClick -> onAboutAppClick()
            is SettingsAction.OnResume -> onResume()
        }
    }

    private fun onAboutAppClick() {
        // Logging happens before the effect is emitted, so the click is recorded even if
        // navigation does not follow.
        settingsAnalytics.unauthorizedSettingsActionClick(SettingsAnalytics.Action.ABOUT_APP)
        setEffectSafely(SettingsEffect.OpenAboutApp)
    }

    private fun onLanguageClick() {
        settingsAnalytics.unauthorizedSettingsActionClick(SettingsAnalytics.Action.LANGUAGE)
        setEffectSafely(SettingsEffect.OpenLanguage)
    }

    /**
     * Rereads the locale on every resume, so a language picked on another screen shows on return.
     * find yields null when no Language code equals the locale, which clears the current language.
     */
    private fun onResume() {
        setState(
            uiState.value.copy(
                currentLanguage = Language.entries.find { it.code == languageRepository.getCurrentLocale() }
            )
        )
    }

}
