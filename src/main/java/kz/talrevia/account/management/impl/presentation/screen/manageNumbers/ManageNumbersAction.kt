/*
 * User intents on the manage-numbers screen: a row click carrying its item, or a close click.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

sealed interface ManageNumbersAction {
    class OnItemClick(val item: ManageNumberDvo) : ManageNumbersAction

    object OnCloseClick : ManageNumbersAction
}
