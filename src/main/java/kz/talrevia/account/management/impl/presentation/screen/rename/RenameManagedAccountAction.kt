/*
 * User intents from the rename screen: saving with the typed name, or closing.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

sealed interface RenameManagedAccountAction {

    class OnSaveClick(val name: String) : RenameManagedAccountAction

    object OnCloseClick : RenameManagedAccountAction
}
