package kz.zalvafen.core.domain.repository

import kz.zalvafen.core.domain.model.Language

/**
 * The language code of the app interface, as chosen by the user.
 */
interface LanguageRepository {

    /**
     * The stored language code, or defaultLang while none has been stored.
     */
    fun getCurrentLocale(defaultLang: String = Language.RU.code): String

    fun setCurrentLocale(lang: String)

    /**
     * True once the user has chosen a language.
     */
    fun isUserSetLanguageCode(): Boolean
}
