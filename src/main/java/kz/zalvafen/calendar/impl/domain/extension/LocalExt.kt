/*
 * Passes the repository's current locale string to Locale as its language.
 */
package kz.zalvafen.calendar.impl.domain.extension

import java.util.Locale
import kz.zalvafen.core.domain.repository.LanguageRepository

fun LanguageRepository.getLocalLang(): Locale {
    return Locale(getCurrentLocale())
}
