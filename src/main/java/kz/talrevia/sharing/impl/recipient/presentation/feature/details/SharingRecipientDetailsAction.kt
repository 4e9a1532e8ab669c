/*
 * Defines every action the recipient details screen can raise as a sealed set; accept, reject and
 * delete carry the msisdn they apply to.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

sealed interface SharingRecipientDetailsAction {
    object OnRefreshPage : SharingRecipientDetailsAction
    object OnReloadPage : SharingRecipientDetailsAction
    object OnBackPressed : SharingRecipientDetailsAction
    class OnAcceptButtonClick(val msisdn: String) : SharingRecipientDetailsAction
    class OnRejectButtonClick(val msisdn: String) : SharingRecipientDetailsAction
    class OnDeleteButtonClick(val msisdn: String) : SharingRecipientDetailsAction
}
