/*
 * Declares the click callbacks the language screen reports, each receiving the currently selected
 * language.
 */
package kz.talrevia.language.impl.presentation.analytics

interface InterfaceLanguageAnalytics {

    fun onSaveButtonClick(selectedLanguage: String)

    fun onBackClick(selectedLanguage: String)
}
