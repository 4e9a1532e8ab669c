/*
 * Wraps the router to go back, to the redirect screen, or to the browser screen with a given
 * launcher, using the directions generated for the redirect fragment.
 */
package kz.zalvafen.fmc.service.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.service.impl.presentation.screen.webview.RedirectFragmentDirections

class RedirectNavigator(private val router: Router) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openRedirectPage() {
        router.navigate(RedirectFragmentDirections.toRedirectScreen())
    }

    fun openBrowserPage(browserLauncher: BrowserLauncher) {
        router.navigate(RedirectFragmentDirections.toBrowserScreen(browserLauncher))
    }
}
