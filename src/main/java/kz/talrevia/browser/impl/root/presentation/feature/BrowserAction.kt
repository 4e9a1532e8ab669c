/*
 * Closed set of events the browser screen sends upward; both are stateless singletons.
 */
package kz.talrevia.browser.impl.root.presentation.feature

sealed interface BrowserAction {

    object OnBackPressed : BrowserAction

    object OnPageFinished : BrowserAction
}
