/*
 * Holds the payment-type picker's state and its result. The offered types and the starting choice
 * come from the launcher. Each selection replaces the current choice, and the main button closes
 * the screen with the chosen type as a navigation result.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult

internal class SelectPaymentTypeViewModel(
    launcher: SelectPaymentTypeLauncher,
) : ReplyViewModel<SelectPaymentTypeAction, SelectPaymentTypeUiState, SelectPaymentTypeEffect>(
    initialUiState = SelectPaymentTypeUiState(
        paymentTypes = immutableListOf(launcher.paymentTypes),
        selectedPaymentType = launcher.selectedPaymentType,
    )
) {

    override fun action(action: SelectPaymentTypeAction) {
        when (action) {
            is SelectPaymentTypeAction.OnPaymentTypeSelected -> onPaymentTypeSelected(action.paymentType)
            // The main button does nothing while no type is selected, because the result needs a
            // non-null type.
            SelectPaymentTypeAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun onPaymentTypeSelected(paymentType: PaymentTypeDvo) {
        // Only the choice changes; the list of types keeps the value built from the launcher.
        setState(uiState.value.copy(selectedPaymentType = paymentType))
    }

    private fun onMainButtonClicked() {
        uiState.value.selectedPaymentType?.let { paymentType ->
            val result = SelectPaymentTypeNavigationResult(paymentType = paymentType)
            setEffectSafely(SelectPaymentTypeEffect.CloseWithResult(result))
        }
    }
}
