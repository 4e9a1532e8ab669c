/*
 * Sends the start-payment screen on to payment processing with its launcher, or back out to the
 * product catalogue through the Router.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.payment.start.StartPaymentFragmentDirections
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

class StartPaymentNavigator(
    private val router: Router
) {

    fun openPaymentScreen(launcher: PaymentProcessLauncher) {
        router.navigate(StartPaymentFragmentDirections.toPaymentProcessPageDestination(launcher))
    }

    fun close() {
        // Unwinds by the catalogue destination id, with false as the flag, instead of popping one
        // step.
        router.popBackStack(R.id.product_catalogue_page_destination, false)
    }
}
