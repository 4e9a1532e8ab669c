/*
 * Keeps the app language by reading and writing the current locale in LanguageDataSource;
 * getLanguage hands defaultLang to the data source unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import kz.evtedor.talrevia.common.LanguageDataSource

class SettingsRepository(
    private val languageDataSource: LanguageDataSource
) {
    fun getLanguage(defaultLang: String): String = languageDataSource.getCurrentLocale(defaultLang)

    fun makeUpdateLanguage(lang: String) {
        languageDataSource.setCurrentLocale(lang)
    }
}
