/*
 * Maps ServicesPageNavigateOption values onto NavController calls for the services page, with one
 * private handler per option.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import androidx.navigation.NavController
import kz.evtedor.talrevia.R

class ServicesPageNavigator(
    private val navController: NavController
) {

    fun navigate(option: ServicesPageNavigateOption) {
        when(option) {
            ServicesPageNavigateOption.NavigationBackToPreviousPage ->
                onBackToPreviousPage()
            ServicesPageNavigateOption.NavigationToRoamingPage ->
                onNavigateToRoamingPage()
        }
    }

    private fun onBackToPreviousPage() {
        // Pops the current destination rather than navigating to a fixed graph; the Boolean result
        // of popBackStack is ignored.
        navController.popBackStack()
    }

    private fun onNavigateToRoamingPage() {
        navController.navigate(R.id.action_servicesFragment_to_roaming_nav_graph)
    }
}
