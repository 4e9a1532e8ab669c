/*
 * User inputs the recipient-deleting screen hands to the view model: back, cancel and delete.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

sealed interface RecipientDeletingAction {
    object OnBackPressed : RecipientDeletingAction
    object OnCancelButtonClick : RecipientDeletingAction
    object OnDeleteButtonClick : RecipientDeletingAction
}
