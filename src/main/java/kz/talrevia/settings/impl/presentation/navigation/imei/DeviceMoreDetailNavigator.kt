/*
 * Navigation for the device detail screen. It can close the screen, open a URL in the in-app
 * browser screen through a launcher, or hand a URL to an external browser.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.detail.DeviceMoreDetailFragmentDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent

class DeviceMoreDetailNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openBrowser(launcher: BrowserLauncher) {
        router.navigate(
            DeviceMoreDetailFragmentDirections.toBrowserFragment(
                launcher
            )
        )
    }

    /**
     * Leaves the navigation stack untouched, because the link opens outside the app through an
     * intent that the router starts.
     */
    fun openUrl(url: String) {
        router.startActivity(getExternalBrowserIntent(url))
    }

}
