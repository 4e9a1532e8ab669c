/*
 * Forwards locale reads and writes to preference storage, passing the caller's default language
 * through unchanged.
 */
package kz.evtedor.talrevia.common

import kz.evtedor.talrevia.common.pref.Preference

class LanguageDataSource(private val pref: Preference) {

    fun getCurrentLocale(defaultLang: String) = pref.getCurrentLocale(defaultLang)

    fun setCurrentLocale(lang: String) {
        pref.setCurrentLocale(lang)
    }
}
