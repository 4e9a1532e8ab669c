/*
 * Drives the payment-method picker. Its state is built once from the launcher, and this class
 * never updates it. Every action ends in a ClosePage effect. A click records the chosen type in
 * analytics and then closes with that method as the result. OnClose sends ClosePage with no
 * argument, so the page closes without a choice.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

internal class PaymentMethodViewModel(
    private val launcher: PaymentMethodLauncher,
    private val paymentAnalytics: MfsDefaultPaymentAnalytics,
) : ViewModel(),
    ScreenController<PaymentMethodAction, PaymentMethodUiState, PaymentMethodEffect> by DefaultScreenController(
        initialState = PaymentMethodUiState(
            paymentMethods = immutableListOf(launcher.paymentMethods),
            selectedPaymentMethod = launcher.selectedPaymentMethod
        ),
    ) {

    override fun action(action: PaymentMethodAction) {
        when (action) {
            is PaymentMethodAction.OnPaymentMethodClicked -> onPaymentMethodClicked(action.paymentMethod)
            PaymentMethodAction.OnClose -> setEffectSafely(PaymentMethodEffect.ClosePage())
        }
    }

    private fun onPaymentMethodClicked(paymentMethod: PaymentMethod) {
        // Logging comes before the close effect, so the type is reported for every clicked method.
        paymentAnalytics.onPaymentMethodSelected(paymentMethod.type)
        setEffectSafely(PaymentMethodEffect.ClosePage(paymentMethod))
    }
}
