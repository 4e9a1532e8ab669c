/*
 * Opens the insurance tabs screen from outside it by turning the launcher into a nav-graph
 * direction and handing that direction to the Router.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections

class InsuranceTabsGlobalNavigator(private val router: Router) {

    fun openInsuranceTabsScreen(launcher: InsuranceTabsLauncher) {
        val direction = MfsNavGraphDirections.toInsuranceTabsFragment(launcher)
        router.navigate(direction)
    }
}
