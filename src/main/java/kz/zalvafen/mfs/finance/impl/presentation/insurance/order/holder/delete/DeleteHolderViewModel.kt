/*
 * Converts the delete screen's two button actions into one-shot effects for the screen's host. The
 * initial state takes the holder's full name from the launcher, and no action changes that state
 * afterwards. Cancel closes the screen without a result. Confirm closes it with a DeleteHolder
 * request carrying the holder's id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFormRequest

class DeleteHolderViewModel(
    private val launcher: DeleteHolderLauncher
) : DefaultViewModel<
        DeleteHolderAction,
        DeleteHolderUiState,
        DeleteHolderEffect
        >(
    initialUiState = DeleteHolderUiState(
        fullName = launcher.holder.fullName
    )
) {

    override fun action(action: DeleteHolderAction) {
        when (action) {
            is DeleteHolderAction.OnCancelButtonClicked -> onCancelButtonClicked()
            is DeleteHolderAction.OnConfirmButtonClicked -> onConfirmButtonClicked()
        }
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(DeleteHolderEffect.CloseScreen)
    }

    // The request carries only launcher.holder.id, not the displayed name. The id is read when the
    // click happens.
    private fun onConfirmButtonClicked() {
        setEffectSafely(DeleteHolderEffect.CloseScreenWithResult(
            result = OrderFormRequest.DeleteHolder(
                holderId = launcher.holder.id
            )
        ))
    }
}
