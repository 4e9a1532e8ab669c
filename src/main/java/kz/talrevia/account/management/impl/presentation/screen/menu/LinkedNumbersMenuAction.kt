/*
 * Declares the three user actions the menu screen can send: rename, delete and cancel.
 */
package kz.talrevia.account.management.impl.presentation.screen.menu

internal sealed interface LinkedNumbersMenuAction {

    object OnRenameClick : LinkedNumbersMenuAction

    object OnDeleteClick : LinkedNumbersMenuAction

    object OnCancelClick : LinkedNumbersMenuAction
}
