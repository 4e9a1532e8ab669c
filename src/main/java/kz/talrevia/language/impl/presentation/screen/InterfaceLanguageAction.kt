/*
 * Lists the user inputs the language screen emits: tapping a language row (identified by its
 * code), the main button and back.
 */
package kz.talrevia.language.impl.presentation.screen

sealed interface InterfaceLanguageAction {

    class OnLanguageItemClick(val languageCode: String) : InterfaceLanguageAction

    data object OnButtonClick : InterfaceLanguageAction

    data object OnBackClick : InterfaceLanguageAction
}
