/*
 * Routes the verification success screen's options. The back option pops the stack. The main-page
 * option navigates forward to the MNP main page, and the payment option opens the payment page for
 * a given order. The Long order id is the only data sent onward, so the payment page identifies
 * the order by that id alone.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.verification.success.UserVerificationSuccessFragmentDirections
import kz.zalvafen.eshop.presentation.verification.success.UserVerificationSuccessNavigateOption

class UserVerificationSuccessPageNavigator(private val navController: NavController) {

    fun navigate(option: UserVerificationSuccessNavigateOption) {
        when (option) {
            is UserVerificationSuccessNavigateOption.NavigateBack -> onNavigateBack()
            is UserVerificationSuccessNavigateOption.NavigateMainPage -> onNavigateEsimSetUpPage()
            is UserVerificationSuccessNavigateOption.NavigateToPaymentPage -> onNavigateToPaymentPage(
                option.orderId
            )
        }
    }

    private fun onNavigateBack() = navController.popBackStack()

    /**
     * Reached from the NavigateMainPage option; the action leads to the MNP main page through a
     * forward navigation, not a pop.
     */
    private fun onNavigateEsimSetUpPage() {
        UserVerificationSuccessFragmentDirections.actionUserIdentificationSuccessPageToMnpMainPage()
            .let(navController::safeNavigate)
    }

    /**
     * orderId goes straight into the action argument with no check here. Any validation of the
     * value must happen before the option is emitted.
     */
    private fun onNavigateToPaymentPage(orderId: Long) {
        UserVerificationSuccessFragmentDirections.actionUserIdentificationSuccessPageToPaymentPage(
            orderId
        ).let(navController::safeNavigate)
    }

}
