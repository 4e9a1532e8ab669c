/*
 * Wraps the router for the verification screen and turns its outcomes into moves. It can go up, go
 * to OTP, go to the permission or payment page through generated directions, or go back to the
 * catalogue.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationFragmentDirections
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

internal class VerificationNavigator(
    private val router: Router
) {

    fun navigateUp() {
        router.navigateUp()
    }

    fun navigateToOtpScreen(launcher: OtpLauncher) {
        router.navigate(VerificationFragmentDirections.toOtpScreen(launcher))
    }

    fun navigateBackToCatalog() {
        // Passing false keeps the catalogue destination itself, so only the entries above it are
        // removed and the catalogue shows again.
        router.popBackStack(R.id.product_catalogue_page_destination, false)
    }

    fun navigateToVerificationPermission() {
        router.navigate(
            directions = VerificationFragmentDirections.toVerificationPermissionDestination()
        )
    }

    fun navigateToStartPaymentPage() {
        router.navigate(
            directions = VerificationFragmentDirections.toStartPaymentPageDestination()
        )
    }
}
