/*
 * The three inputs the recipient-deleting screen reports: back, cancel and delete.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

sealed interface RecipientDeletingAction {

    object OnBackPressed : RecipientDeletingAction

    object OnCancelButtonClick : RecipientDeletingAction

    object OnDeleteButtonClick : RecipientDeletingAction
}
