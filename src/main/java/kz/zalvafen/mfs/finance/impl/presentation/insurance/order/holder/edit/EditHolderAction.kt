/*
 * Inputs the edit-holder screen reports: edits that carry the new name or iin text, and confirm
 * and cancel clicks.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

internal sealed interface EditHolderAction {

    data class OnNameChanged(val name: String) : EditHolderAction
    data class OnIinChanged(val iin: String) : EditHolderAction
    data object OnConfirmButtonClicked : EditHolderAction
    data object OnCancelButtonClicked : EditHolderAction

}
