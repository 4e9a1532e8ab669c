/*
 * Maps each navigation option to a call on the held NavController.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.navigation

import androidx.navigation.NavController

class DetailsPageNavigator(
    private val navController: NavController,
) {

    fun navigate(option: DetailsPageNavigateOption) {
        when (option) {

            DetailsPageNavigateOption.NavigationBackToPreviousPage -> onBackToPreviousPage()
        }
    }

    private fun onBackToPreviousPage() {
        // popBackStack returns false if nothing was popped; that result is ignored here.
        navController.popBackStack()
    }
}
