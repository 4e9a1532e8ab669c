/*
 * One-off effects of the roaming form screen, all DebounceEffect: open an announcement, show a
 * snackbar message of a given type, open details for a service id, or open the country chooser.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo

sealed interface RoamingFormEffect : DebounceEffect {

    class OpenAnnouncement(val roamingAnnouncement: RoamingAnnouncementDvo) : RoamingFormEffect

    class ShowToast(val message: String, val type: SnackbarType) : RoamingFormEffect

    class ShowRoamingDetails(val serviceId: String) : RoamingFormEffect

    object OpenCountryChooser : RoamingFormEffect
}
