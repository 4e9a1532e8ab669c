/*
 * Lists every event the donor details screen can hand to its handler, from refreshes and tab
 * changes to clicks, returned messages and navigation results. Most payload events are plain
 * classes, so two instances with the same values are still distinct objects.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

sealed interface SharingDonorDetailsAction {
    object OnRefreshPage : SharingDonorDetailsAction

    /**
     * isClicked defaults to false, so a sender that omits it reports the tab as not clicked.
     */
    class OnSelectedTab(val selectedTabName: String, val isConditionsPage: Boolean, val isClicked: Boolean = false) : SharingDonorDetailsAction

    class OnParticipantButtonClick(val participant: ParticipantDvo) : SharingDonorDetailsAction

    object OnReloadPage : SharingDonorDetailsAction

    object OnSuccessfulAddingRecipient : SharingDonorDetailsAction

    /**
     * The result is typed as Any, so the handler has to check what it holds before using it.
     */
    class OnInterceptionNavigationResult(val result: Any) : SharingDonorDetailsAction

    class OnLinkClicked(val link: String) : SharingDonorDetailsAction

    data object OnChangeTariffButtonClick : SharingDonorDetailsAction

    class OnShareButtonClick(val isConditionsPage: Boolean) : SharingDonorDetailsAction

    /**
     * The flag separates a click on the info URL from other info clicks.
     */
    class OnInfoClicked(val isInfoUrlClick: Boolean) : SharingDonorDetailsAction

    class OnReturnMessage(val message: String, val type: SnackbarType) : SharingDonorDetailsAction

    object OnBackPressed : SharingDonorDetailsAction

    class OnParticipantOrDeviceAddButtonClick(val sectionDvo: SectionDvo) : SharingDonorDetailsAction
}
