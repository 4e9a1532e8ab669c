/*
 * Contract for storing the chosen language code and checking whether one was ever saved.
 */
package kz.talrevia.language.api.data.source.local

interface LanguageLocalDataSource {
    fun getCurrentLanguageCode(defaultLanguageCode: String): String
    fun setCurrentLanguageCode(defaultLanguageCode: String)
    fun isUserSetLanguageCode(): Boolean
}
