/*
 * Drives the holder edit form. It seeds the state from the launcher's mode and updates the name
 * and IIN as actions arrive. On confirm, it turns the state into an order-form request and sends
 * it back in a close effect. In EditChild mode the request edits the existing holder and keeps its
 * id; in AddChild mode it adds a new holder. Cancel closes without a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFormRequest

internal class EditHolderViewModel(
    private val launcher: EditHolderLauncher,
) : DefaultViewModel<EditHolderAction, EditHolderUiState, EditHolderEffect>(EditHolderUiState()) {
    init {
        setInitialState()
    }

    override fun action(action: EditHolderAction) {
        when (action) {
            is EditHolderAction.OnConfirmButtonClicked -> onConfirmButtonClicked()
            is EditHolderAction.OnCancelButtonClicked -> onCancelButtonClicked()
            is EditHolderAction.OnNameChanged -> onNameChanged(action.name)
            is EditHolderAction.OnIinChanged -> onIinChanged(action.iin)
        }
    }

    private fun onConfirmButtonClicked() {
        // The name is trimmed only here, not on input, so the field keeps exactly what was typed
        // while the result has no surrounding spaces.
        val action = when (val mode = launcher.mode) {
            is EditHolderMode.EditChild ->
                OrderFormRequest.EditHolder(
                    holder = HolderUi(
                        id = mode.holder.id,
                        iin = uiState.value.iin,
                        fullName = uiState.value.name.trim(),
                    ),
                )
            is EditHolderMode.AddChild ->
                OrderFormRequest.AddHolder(
                    iin = uiState.value.iin,
                    fullName = uiState.value.name.trim(),
                )
        }

        setEffectSafely(
            EditHolderEffect.CloseScreenWithResult(
                result = action,
            ),
        )
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(EditHolderEffect.CloseScreen)
    }

    private fun onNameChanged(value: String) {
        // The name is stored untrimmed and uncapped; the UI state only flags names of 150
        // characters or more as an error.
        setState(uiState.value.copy(name = value))
    }

    /**
     * An empty value passes the digit check, so the field can be cleared. Every character is
     * checked, so a pasted value cannot hold non-digits.
     */
    private fun onIinChanged(value: String) {
        // Only accept input while within the limit and when every char is a digit
        if (value.length <= EditHolderUiState.IIN_MAX_LENGTH && value.all { it.isDigit() }) {
            setState(uiState.value.copy(iin = value))
        }
    }

    private fun setInitialState() {
        val mode = launcher.mode
        // In AddChild mode the empty default state from the constructor stays in place.
        if (mode is EditHolderMode.EditChild) {
            setState(
                EditHolderUiState(
                    name = mode.holder.fullName,
                    iin = mode.holder.iin,
                ),
            )
        }
    }
}
