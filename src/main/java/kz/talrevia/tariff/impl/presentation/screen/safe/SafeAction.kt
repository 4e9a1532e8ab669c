/*
 * User intents the screen sends to its view model: go back, or reload after an error.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

sealed interface SafeAction {
    data object OnBackClick : SafeAction
    data object OnRefreshPageAfterError : SafeAction
}
