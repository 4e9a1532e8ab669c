/*
 * Maps a ResultNavigation value onto one NavController call. The main page and refill cases
 * navigate forward through ResultFragment actions via safeNavigate. Every other case pops the back
 * stack to a destination already on it and keeps that destination (inclusive = false).
 */
package kz.zalvafen.finance.presentation.navigation.result

import androidx.annotation.IdRes
import androidx.navigation.NavController

import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverLauncher
import kz.zalvafen.finance.presentation.result.ResultFragmentDirections

class ResultNavigator(
    private val navController: NavController
) {

    fun navigate(navigation: ResultNavigation) {
        when (navigation) {
            // Object cases are matched by equality, while the two data classes need an is-check so
            // their destinationId can be read.
            ResultNavigation.ToMainPage -> toMainPage()

            ResultNavigation.ToPaymentPage -> toPaymentPage()

            is ResultNavigation.ToRefillPage -> toRefillPage(navigation.destinationId)

            ResultNavigation.ToSimToCardPage -> toSimToCardPage()

            ResultNavigation.ToTransferPage -> toPhoneTransferPage()

            ResultNavigation.ToScanQrPage -> toScanQrPage()

            is ResultNavigation.Custom -> popToCustom(navigation.destinationId)
        }
    }

    private fun toMainPage() {
        navController.safeNavigate(
            ResultFragmentDirections.actionResultFragmentToMainPageContainerFragment()
        )
    }

    private fun toPaymentPage() {
        // popBackStack returns false and leaves the stack unchanged when mfsPaymentFragment is not
        // on it; the same holds for the other pops below.
        navController.popBackStack(R.id.mfsPaymentFragment, false)
    }

    private fun toRefillPage(@IdRes destinationId: Int) {
        // The id is not navigated to here; it travels inside a RefillRouteResolverLauncher
        // argument to the route resolver destination.
        navController.safeNavigate(
            ResultFragmentDirections.toRefillRouteResolverFragment(
                RefillRouteResolverLauncher(destinationId)
            )
        )
    }

    private fun toSimToCardPage() {
        navController.popBackStack(R.id.simToCardFragment, false)
    }

    private fun toPhoneTransferPage() {
        navController.popBackStack(R.id.phoneTransferFragment, false)
    }

    private fun toScanQrPage() {
        navController.popBackStack(R.id.scanQrFragment, false)
    }

    private fun popToCustom(@IdRes destinationId: Int) {
        // Same pop as the fixed cases but with a caller-chosen id, so Custom(R.id.scanQrFragment)
        // behaves like ToScanQrPage.
        navController.popBackStack(destinationId, false)
    }
}
