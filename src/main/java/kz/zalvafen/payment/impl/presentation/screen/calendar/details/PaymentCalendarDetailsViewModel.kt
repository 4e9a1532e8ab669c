/*
 * Runs the details screen for one payment calendar item. The initial state takes its status and
 * bottom sheet from the launcher and never changes here. Button clicks become one-shot effects:
 * the balance-page action closes with a pay result, and every other button simply closes the
 * screen.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics

internal class PaymentCalendarDetailsViewModel(
    launcher: PaymentCalendarDetailsLauncher,
    private val creditPaymentAnalytics: CreditPaymentAnalytics,
) : ReplyViewModel<PaymentCalendarDetailsAction, PaymentCalendarDetailsUiState, PaymentCalendarDetailsEffect>(
    PaymentCalendarDetailsUiState(
        status = launcher.status,
        bottomSheet = launcher.bottomSheet,
    ),
) {

    override fun action(action: PaymentCalendarDetailsAction) {
        when (action) {
            is PaymentCalendarDetailsAction.OnButtonClicked -> onButtonClicked(action.button)
        }
    }

    private fun onButtonClicked(button: ButtonDvo.MainButton) {
        // Only an exact string match counts as a pay click; the analytics event fires before the
        // effect is set.
        if (button.action == BALANCE_PAGE_ACTION) {
            creditPaymentAnalytics.onMakePaymentClicked()
            setEffectSafely(PaymentCalendarDetailsEffect.CloseWithPayResult)
        } else {
            setEffectSafely(PaymentCalendarDetailsEffect.CloseScreen)
        }
    }
}
