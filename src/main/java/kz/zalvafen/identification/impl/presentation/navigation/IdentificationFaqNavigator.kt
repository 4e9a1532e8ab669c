/*
 * Wraps the router with the moves the identification FAQ screen can make. It can go up, open the
 * identification web view for a URL and its origin, or enter the result navigation graph, using
 * the generated FAQ fragment directions.
 */
package kz.zalvafen.identification.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewLauncher
import kz.zalvafen.identification.impl.presentation.screen.faq.IdentificationFaqFragmentDirections
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class IdentificationFaqNavigator(private val router: Router) {

    fun back() {
        router.navigateUp()
    }

    /**
     * The URL and the origin are packed into one IdentificationWebViewLauncher, which becomes the
     * navigation argument.
     */
    fun toIdentificationWebView(url: String, from: IdentificationFaqLauncher.From) {
        router.navigate(
            directions = IdentificationFaqFragmentDirections.toIdentificationWebViewFragment(
                IdentificationWebViewLauncher(url = url, from = from)
            )
        )
    }

    fun toResultScreen(launcher: ResultLauncher) {
        router.navigate(IdentificationFaqFragmentDirections.toResultNavGraph(launcher))
    }
}
