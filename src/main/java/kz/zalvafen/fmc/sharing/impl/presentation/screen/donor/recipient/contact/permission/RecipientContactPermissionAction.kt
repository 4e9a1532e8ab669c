/*
 * Actions the contact permission screen reports through its onAction callback: a back press or a
 * button click.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

sealed interface RecipientContactPermissionAction {

    object OnBackPressed : RecipientContactPermissionAction

    object OnButtonClick : RecipientContactPermissionAction
}
