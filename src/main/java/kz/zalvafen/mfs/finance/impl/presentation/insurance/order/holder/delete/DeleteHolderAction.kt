/*
 * Defines the only two user actions, confirm and cancel, which DeleteHolderScreen passes to its
 * action handler.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

public sealed interface DeleteHolderAction {
    public data object OnConfirmButtonClicked : DeleteHolderAction {
        override fun toString() = "OnConfirmButtonClicked"
    }

    public data object OnCancelButtonClicked : DeleteHolderAction {
        override fun toString() = "OnCancelButtonClicked"
    }
}
