/*
 * Closed set of navigation requests for the browser screen; only back.
 */
package kz.talrevia.browser.impl.root.presentation.navigation

internal sealed interface BrowserNavigateOption {

    object BackPressed : BrowserNavigateOption
}
