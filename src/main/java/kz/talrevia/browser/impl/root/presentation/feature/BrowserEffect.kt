/*
 * One-off effects from the view model, which the fragment turns into navigator calls.
 */
package kz.talrevia.browser.impl.root.presentation.feature

sealed interface BrowserEffect {

    object BackToPreviousPage : BrowserEffect
}
