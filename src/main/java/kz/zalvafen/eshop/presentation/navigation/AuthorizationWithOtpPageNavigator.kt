/*
 * Turns the OTP authorization page's navigation options into NavController calls. The back option
 * pops the back stack to return to phone validation. The next-page option maps its destination
 * enum to a navigation action id, then navigates through safeNavigate. Options matched by neither
 * branch are ignored.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpNavigateOptions
import kz.zalvafen.core.ui.extension.safeNavigate

class AuthorizationWithOtpPageNavigator(
    private val navController: NavController
) {
    fun navigate(navigateOptions: AuthorizationWithOtpNavigateOptions) {
        if (navigateOptions == AuthorizationWithOtpNavigateOptions.NavigateBackToPhoneValidationPage) {
            onBackToPhoneValidationPage()
        } else if (navigateOptions is AuthorizationWithOtpNavigateOptions.NavigationToNextPage) {
            onNavigateToNextPage(navigateOptions.destination)
        }
    }

    private fun onNavigateToNextPage(destination: AuthorizationWithOtpLauncher.Destination) {
        // The when is an exhaustive expression over the enum, so adding a Destination value fails
        // to compile until it is given an action id here.
        val action = when (destination) {
            AuthorizationWithOtpLauncher.Destination.CART_PAGE -> {
                R.id.action_authorization_wit_otp_page_to_cart
            }
            AuthorizationWithOtpLauncher.Destination.WAITING_PAGE -> {
                R.id.to_esim_processing
            }
        }
        navController.safeNavigate(
            destinationId = R.id.authorization_with_otp_page_destination,
            actionId = action
        )
    }

    private fun onBackToPhoneValidationPage() {
        navController.popBackStack()
    }
}
