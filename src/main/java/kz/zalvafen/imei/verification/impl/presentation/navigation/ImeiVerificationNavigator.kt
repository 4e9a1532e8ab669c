/*
 * Wraps the shared Router with the feature's moves: going back, sending a URL to an external
 * browser, pushing the in-app browser screen, and entering the verification page.
 */
package kz.zalvafen.imei.verification.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.imei.verification.impl.ImeiVerificationNavGraphDirections
import kz.zalvafen.imei.verification.impl.presentation.screen.ImeiVerificationFragmentDirections

class ImeiVerificationNavigator(
    private val router: Router,
) {

    /**
     * Returns the Router's navigateUp result, so callers learn whether a back step happened.
     */
    fun closeScreen(): Boolean {
        return router.navigateUp()
    }

    fun openEgov(url: String) {
        val intent = getExternalBrowserIntent(url)
        router.startActivity(intent)
    }

    fun openVerificationInfo(launcher: BrowserLauncher) {
        // Uses the verification fragment's own action, so it resolves from that screen.
        val directions = ImeiVerificationFragmentDirections.toBrowserFragment(launcher)
        router.navigate(directions)
    }

    fun openImeiVerificationPage() {
        // Uses a nav-graph-level action, so it can be reached from outside the verification
        // fragment, as the deeplink navigator does.
        val directions = ImeiVerificationNavGraphDirections.toImeiVerificationInfo()
        router.navigate(directions)
    }
}
