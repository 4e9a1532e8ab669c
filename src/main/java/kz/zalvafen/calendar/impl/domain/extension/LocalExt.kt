package kz.zalvafen.calendar.impl.domain.extension

import java.util.Locale
import kz.zalvafen.core.domain.repository.LanguageRepository

fun getLocalLang (
    languageRepository: LanguageRepository
): Locale {
    // The repository's current locale string is used as the Locale language.
    return Locale(languageRepository.getCurrentLocale())
}
