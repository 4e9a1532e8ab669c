/*
 * Passes the chosen language string to SettingsRepository's makeUpdateLanguage, with no checking
 * or conversion.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.SettingsRepository

class SetCurrentLocaleUseCase(
    private val settingsRepository: SettingsRepository
) {

    fun execute(lang: String) {
        settingsRepository.makeUpdateLanguage(lang)
    }
}
