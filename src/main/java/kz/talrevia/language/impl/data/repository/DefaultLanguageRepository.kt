/*
 * Repository that reads and writes the language code through the local data source. On each write
 * it also reports the new code to analytics, so the stored preference and the analytics value stay
 * in step.
 */
package kz.talrevia.language.impl.data.repository

import kz.talrevia.language.api.data.source.local.LanguageLocalDataSource
import kz.talrevia.language.impl.domain.analytics.LanguageAnalytics
import kz.zalvafen.core.domain.repository.LanguageRepository

class DefaultLanguageRepository(
    private val languageLocalDataSource: LanguageLocalDataSource,
    private val languageAnalytics: LanguageAnalytics,
) : LanguageRepository {

    override fun getCurrentLocale(defaultLang: String): String {
        return languageLocalDataSource.getCurrentLanguageCode(defaultLang)
    }

    override fun setCurrentLocale(lang: String) {
        languageLocalDataSource.setCurrentLanguageCode(lang)
        // Analytics is told only after the code is handed to storage.
        languageAnalytics.setLanguageCode(lang)
    }

    override fun isUserSetLanguageCode(): Boolean {
        return languageLocalDataSource.isUserSetLanguageCode()
    }
}
