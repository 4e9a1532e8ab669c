/*
 * Abstracts recording the app's interface language code as an analytics user property.
 */
package kz.talrevia.language.impl.domain.analytics

interface LanguageAnalytics {

    fun setLanguageCode(languageCode: String)
}
