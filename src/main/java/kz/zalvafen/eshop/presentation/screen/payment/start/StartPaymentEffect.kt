/*
 * One-shot commands from the view model, which the fragment maps onto StartPaymentNavigator calls.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

sealed interface StartPaymentEffect {

    /**
     * Carries the launcher that is passed unchanged to navigator.openPaymentScreen.
     */
    class OpenPaymentScreen(
        val launcher: PaymentProcessLauncher
    ): StartPaymentEffect

    object CloseCurrentScreen: StartPaymentEffect
}
