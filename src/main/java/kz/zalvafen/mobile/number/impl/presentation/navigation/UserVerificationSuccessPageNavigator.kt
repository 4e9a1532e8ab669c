/*
 * Turns a UserVerificationSuccessNavigateOption into one navigation action. It can pop the back
 * stack, open the mobile numbers main page through the external navigator, or route to the payment
 * process with the option's launcher.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mobile.number.api.presentation.navigation.DocumentVerificationExternalNavigator
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessFragmentDirections
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessNavigateOption
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

internal class UserVerificationSuccessPageNavigator(
    private val router: Router,
    private val externalNavigator: DocumentVerificationExternalNavigator,
) {

    fun navigate(option: UserVerificationSuccessNavigateOption) {
        when (option) {
            // NavigateBack and NavigateMainPage are matched by equality with no is check.
            // NavigateToPaymentPage is the only option that carries data, its launcher.
            UserVerificationSuccessNavigateOption.NavigateBack ->
                onNavigateBack()

            UserVerificationSuccessNavigateOption.NavigateMainPage ->
                onNavigateToMobileNumbersMainPage()

            is UserVerificationSuccessNavigateOption.NavigateToPaymentPage ->
                onNavigateToPaymentPage(option.launcher)
        }
    }

    private fun onNavigateBack() {
        router.popBackStack()
    }

    /**
     * Does not touch this module's router; the external navigator decides how the main page is
     * reached.
     */
    private fun onNavigateToMobileNumbersMainPage() {
        externalNavigator.openMobileNumbersMainPage()
    }

    /**
     * Passes the PaymentProcessLauncher unchanged to the generated action from the success page to
     * the payment page.
     */
    private fun onNavigateToPaymentPage(launcher: PaymentProcessLauncher) {
        router.navigate(
            UserVerificationSuccessFragmentDirections
                .actionUserIdentificationSuccessPageToPaymentPage(
                    launcher,
                ),
        )
    }
}
