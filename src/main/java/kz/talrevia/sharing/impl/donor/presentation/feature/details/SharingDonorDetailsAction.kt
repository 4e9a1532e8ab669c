/*
 * Lists the events the donor details screen can pass to its handler. Object cases carry no data.
 * Class cases carry the tab, message, recipient number or flag that the handler needs.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface SharingDonorDetailsAction {
    object OnBackPressed : SharingDonorDetailsAction
    object OnReloadPage : SharingDonorDetailsAction
    /**
     * Pairs the chosen tab's name with whether that tab is the conditions page.
     */
    class OnSelectedTab(
        val selectedTabName: String,
        val isConditionsPage: Boolean
    ) : SharingDonorDetailsAction

    object OnRefreshPage : SharingDonorDetailsAction
    object OnCloseMessage : SharingDonorDetailsAction
    class OnReturnMessage(
        val message: String,
        val type: SnackbarType,
    ) : SharingDonorDetailsAction

    class OnWithdrawButtonClick(val msisdn: String) : SharingDonorDetailsAction
    class OnDeleteButtonClick(val msisdn: String) : SharingDonorDetailsAction
    class OnShareButtonClick(val isConditionsPage: Boolean) : SharingDonorDetailsAction
    class OnInfoClicked(val isInfoUrlClick: Boolean) : SharingDonorDetailsAction
    object OnSuccessfulAddingRecipient : SharingDonorDetailsAction
}
