/*
 * Maps home internet screen actions to destinations: five methods go through Router with
 * HomeInternetFragmentDirections or navigateUp, while the eshop action is emitted into
 * DeeplinkFlow instead.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet.HomeInternetFragmentDirections

/**
 * Home Internet Navigator. Use to navigate on home internet screen
 */
class HomeInternetNavigator(
    private val router: Router,
    private val deeplinkFlow: DeeplinkFlow
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openAddRouterScreen() {
        router.navigate(HomeInternetFragmentDirections.toAddRouterScreen())
    }

    fun openEshopScreen(deeplinkValue: String, sub1: String?) {
        // Passes the value and optional sub1 to the deeplink flow, so the eshop destination is
        // resolved by deeplink handling rather than here.
        deeplinkFlow.tryEmit(deeplinkValue, sub1)
    }

    fun openLearnMoreScreen(browserLauncher: BrowserLauncher) {
        router.navigate(HomeInternetFragmentDirections.toBrowserScreen(browserLauncher))
    }

    fun openTvScreen() {
        router.navigate(HomeInternetFragmentDirections.toTvInfoScreen())
    }

    /**
     * HomeInternetDeeplinkNavigator calls this to answer the home internet deeplink.
     */
    fun openHomeInternetScreen() {
        router.navigate(HomeInternetFragmentDirections.toHomeInternetScreen())
    }
}
