/*
 * Lists the three user actions on the holder operations screen: edit, delete and cancel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

internal sealed interface HolderOperationsAction {
    data object OnEditButtonClicked : HolderOperationsAction

    data object OnDeleteButtonClicked : HolderOperationsAction

    data object OnCancelButtonClicked : HolderOperationsAction
}
