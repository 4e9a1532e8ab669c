/*
 * Lists the user inputs the contact-permission screen sends to its view model through the action
 * callback.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

sealed interface RecipientContactPermissionAction {

    object OnButtonClick : RecipientContactPermissionAction
    object OnBackPressed : RecipientContactPermissionAction
}
