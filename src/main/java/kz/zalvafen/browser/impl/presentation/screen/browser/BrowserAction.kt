/*
 * Defines the three user or page events the browser view model receives.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

sealed interface BrowserAction {
    data object OnBackPressed : BrowserAction
    data object OnErrorActionClicked : BrowserAction
    data object OnPageFinished : BrowserAction
}
