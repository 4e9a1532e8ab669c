/*
 * Carries out About-screen navigation through the shared Router: it goes back, opens a browser
 * screen from a title and URL, or starts a dialer activity.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getDialerIntent
import kz.zalvafen.nbm.about.app.impl.presentation.screen.AboutAppFragmentDirections

internal class AboutAppNavigator(private val router: Router) {
    fun openPreviousScreen() = router.navigateUp()

    fun openBrowserScreen(
        title: String,
        url: String
    ) = router.navigate(
        directions = AboutAppFragmentDirections.toBrowserScreen(
            BrowserLauncher(
                title = title,
                url = url
            )
        )
    )

    /**
     * The phone number is passed unchanged to getDialerIntent, and the resulting intent is started
     * as an activity rather than a navigation destination.
     */
    fun openDialer(phoneNumber: String) = router.startActivity(
        getDialerIntent(phoneNumber)
    )
}
