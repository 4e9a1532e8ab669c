/*
 * Carries out a ResultNavigation by acting on the NavController back stack. navigate dispatches
 * over the sealed class. Most cases pop back to a fixed destination and keep it on the stack. The
 * refill case navigates forward to a route resolver screen carrying the target destination. The
 * custom case pops to a caller-given destination and can then publish a PaymentResult through
 * NavigationResultManager under the given key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.result

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.result.MfsResultFragmentDirections
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.presentation.model.PaymentResult

internal class ResultNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
) {
    fun navigate(navigation: ResultNavigation) {
        when (navigation) {
            is ResultNavigation.ToMainPage -> toMainPage()
            is ResultNavigation.ToPaymentPage -> toPaymentPage()
            is ResultNavigation.ToRefillPage -> toRefillPage(navigation)
            is ResultNavigation.ToSimToCardPage -> toSimToCardPage()
            is ResultNavigation.ToTransferPage -> toPhoneTransferPage()
            is ResultNavigation.ToScanQrPage -> toScanQrPage()
            is ResultNavigation.Custom -> popToCustom(navigation)
        }
    }

    private fun toMainPage() {
        // popBackStack returns false when balanceFragment is not on the stack; then nothing is
        // popped, the second pop is skipped and the stack stays as it was.
        val balanceDestinationPopped = navController.popBackStack(destinationId = R.id.balanceFragment, inclusive = false)
        if (balanceDestinationPopped) {
            navController.popBackStack(destinationId = R.id.mainPageContainerFragment, inclusive = false)
        }
    }

    private fun toPaymentPage() {
        navController.popBackStack(R.id.mfsPaymentFragment, inclusive = false)
    }

    private fun toRefillPage(navigation: ResultNavigation.ToRefillPage) {
        // This case navigates forward instead of popping, and it passes destinationId and
        // inclusive on to the resolver instead of applying them here.
        navController.safeNavigate(
            MfsResultFragmentDirections.toRefillRouteResolverFragment(
                RefillRouteResolverLauncher(
                    destinationId = navigation.destinationId,
                    inclusive = navigation.inclusive,
                ),
            ),
        )
    }

    private fun toSimToCardPage() {
        navController.popBackStack(R.id.sim2CardTransferFragment, inclusive = false)
    }

    private fun toPhoneTransferPage() {
        navController.popBackStack(R.id.phoneTransferFragment, inclusive = false)
    }

    private fun toScanQrPage() {
        navController.popBackStack(R.id.scanQrFragment, inclusive = false)
    }

    private fun popToCustom(navigation: ResultNavigation.Custom) {
        navigation.destinationId?.let { destinationId ->
            navController.popBackStack(destinationId, navigation.inclusive)
            // The result is sent only after the pop and only when a destination was given, because
            // a null destinationId skips both steps.
            if (navigation.shouldSendResult) {
                navigationResultManager.sendResult(PaymentResult(), navigation.resultNavigationKey)
            }
        }
    }
}
