/*
 * Asks the settings repository for the saved language, handing it the caller's default language
 * value.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.SettingsRepository

class GetCurrentLocaleUseCase(private val settingsRepository: SettingsRepository) {

     fun execute(defaultLang: String): String{
         return settingsRepository.getLanguage(defaultLang)
     }

}
