/*
 * Wraps the Router calls that open eShop destinations from deeplinks, each call with its own
 * navigation options.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.navOptions
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.EshopMainNavGraphDirections
import kz.zalvafen.eshop.R

internal class EshopDeeplinkRouteNavigator(private val router: Router) {

    /**
     * launchSingleTop keeps a second numbers screen from being stacked when one is already on top.
     */
    fun navigateToEshopNumbers() {
        router.navigate(
            EshopMainNavGraphDirections.toEshopNumbers(),
            navOptions { launchSingleTop = true }
        )
    }

    fun navigateToEshopStartPage() {
        router.navigate(
            R.id.eshop_main_nav_graph,
            null,
            navOptions {
                launchSingleTop = true
                // Pops back through the eShop graph, inclusive, before entering it again, so the
                // start page opens on a new copy of the graph.
                popUpTo(R.id.eshop_main_nav_graph) { inclusive = true }
            }
        )
    }

    /* [More Tab] Открыть экран eSim */
    fun navigateToEshopChangeESim() {
        router.navigate(EshopMainNavGraphDirections.toEshopChangeEsim())
    }
}
