/*
 * Turns screen requests into NavController moves. Closing goes up from the current destination,
 * and both open methods navigate with generated directions that carry the given launcher as their
 * argument.
 */
package kz.zalvafen.international.calls.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.international.calls.impl.presentation.screen.calls.InternationalCallsFragmentDirections
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher

class InternationalCallsNavigator(
    private val navController: NavController
) {

    /**
     * navigateUp leaves this screen for the previous or parent destination.
     */
    fun closeScreen() {
        navController.navigateUp()
    }

    /**
     * The directions come from the class generated for InternationalCallsFragment, so these
     * actions belong to that screen's destination.
     */
    fun openServiceDetails(launcher: ServiceDetailLauncher) {
        navController.safeNavigate(
            directions = InternationalCallsFragmentDirections.toInterCallsDetail(
                launcher = launcher
            )
        )
    }

    fun openBrowser(browserLauncher: BrowserLauncher) {
        navController.safeNavigate(
            directions = InternationalCallsFragmentDirections.toBrowserFragment(
                launcher = browserLauncher
            )
        )
    }
}
