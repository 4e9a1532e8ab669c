/*
 * Lists the navigation events the roaming form can emit. Each one is turned into a navigation call
 * by RoamingFormNavigator.navigate. The objects carry no data, and the data classes carry what the
 * target screen needs.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher

sealed class RoamingFormNavigation {
    object Back : RoamingFormNavigation()
    object ExitFromRoaming : RoamingFormNavigation()
    object ShowSuggestionDialog : RoamingFormNavigation()
    /**
     * Holds the announcement model that RoamingFormNavigator turns into a bottom sheet behavior.
     */
    data class ShowNoPacksDialog(
        val bottomSheetDvo: RoamingAnnouncementDvo,
    ) : RoamingFormNavigation()

    data class ShowRoamingDetailsFragment(
        val serviceDetailLauncher: ServiceDetailLauncher,
    ) : RoamingFormNavigation()
}
