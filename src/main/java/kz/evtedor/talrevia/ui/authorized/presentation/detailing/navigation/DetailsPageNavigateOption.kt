/*
 * Closed set of navigation requests a details page hands to its navigator.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.navigation

sealed class DetailsPageNavigateOption {

    object NavigationBackToPreviousPage: DetailsPageNavigateOption()
}
