/*
 * Routes the verification-permission screen onward to the liveliness scan or the payment start
 * page, or closes it.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.verification.permission.VerificationPermissionFragmentDirections
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher

internal class VerificationPermissionNavigator(
    private val router: Router
) {

    fun close() {
        // Passing true pops product details as well, so closing lands on the screen below product
        // details, not on it.
        router.popBackStack(destinationId = R.id.product_details_page_destination, true)
    }

    fun openFaceVerificationScreen(launcher: LivelinessScanLauncher) {
        router.navigate(VerificationPermissionFragmentDirections.toLivelinessPage(launcher))
    }

    fun openStartPaymentScreen() {
        router.navigate(
            directions = VerificationPermissionFragmentDirections.toStartPaymentPageDestination()
        )
    }
}
