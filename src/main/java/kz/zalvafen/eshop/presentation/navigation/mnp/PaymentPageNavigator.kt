/*
 * Maps PaymentPageNavigateOption values to navigation. The back option pops the stack. The success
 * and main-page options each build an argument-free generated action and pass it to safeNavigate.
 * Those two actions come from different Directions classes: one from the payment fragment and one
 * from the payment success fragment.
 */
package kz.zalvafen.eshop.presentation.navigation.mnp

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.cart.payment.PaymentFragmentDirections
import kz.zalvafen.eshop.presentation.mnp.cart.payment.PaymentPageNavigateOption
import kz.zalvafen.eshop.presentation.mnp.cart.payment.PaymentSuccessFragmentDirections

class PaymentPageNavigator(private val navController: NavController) {

    fun navigate(option: PaymentPageNavigateOption) {
        when (option) {
            is PaymentPageNavigateOption.NavigateBack -> onNavigateBack()

            PaymentPageNavigateOption.NavigateToPaymentSuccessPage ->
                onNavigateToNavigateToPaymentSuccessPage()

            PaymentPageNavigateOption.NavigateToMnpMainPage -> onNavigateToMnpMainPage()
        }
    }

    /**
     * The Boolean from popBackStack is returned but ignored by navigate.
     */
    private fun onNavigateBack() = navController.popBackStack()

    private fun onNavigateToNavigateToPaymentSuccessPage() {
        PaymentFragmentDirections.actionPaymentPageToPaymentSuccessPage()
            .let(navController::safeNavigate)
    }

    /**
     * This action is declared on the payment success destination. Navigation resolves actions from
     * the current destination, so this option fits once the success page is showing.
     */
    private fun onNavigateToMnpMainPage() {
        PaymentSuccessFragmentDirections.actionPaymentSuccessPageToMnpMainPage()
            .let(navController::safeNavigate)
    }
}
