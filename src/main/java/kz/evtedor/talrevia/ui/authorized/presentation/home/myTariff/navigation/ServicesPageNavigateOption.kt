/*
 * Closed set of navigation requests from the services page: go back, or open roaming.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

sealed class ServicesPageNavigateOption {

    object NavigationBackToPreviousPage : ServicesPageNavigateOption()

    object NavigationToRoamingPage : ServicesPageNavigateOption()

}
