/*
 * Defines the only user action the manual screen sends to its view model.
 */
package kz.zalvafen.browser.impl.presentation.screen.manual

sealed interface ManualAction {
    data object OnOkButtonClick : ManualAction
}
