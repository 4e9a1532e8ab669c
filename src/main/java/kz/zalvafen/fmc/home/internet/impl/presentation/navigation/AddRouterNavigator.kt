/*
 * Turns add-router screen actions into Router calls: going back pops to the preceding screen, and
 * opening the entry page passes the launcher along.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter.AddRouterFragmentDirections
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

/**
 * Add Router Navigator. Use to navigate on add router screen
 */
internal class AddRouterNavigator(
    private val router: Router
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openAddRouterPage(launcher: RouterMsisdnEnteringLauncher) {
        // The launcher is handed to the destination as its argument.
        router.navigate(AddRouterFragmentDirections.toAddRouterScreen(launcher))
    }
}
