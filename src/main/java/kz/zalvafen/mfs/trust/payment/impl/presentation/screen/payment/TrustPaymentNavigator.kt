/*
 * Opens the confirmation fragment or the result graph from the payment screen through the router,
 * passing each destination its launcher as an argument.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Kotlin delegation forwards every CloseableNavigator call to closeableNavigator, so closing never
 * goes through router.
 */
class TrustPaymentNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun openConfirmationScreen(launcher: TrustPaymentConfirmationLauncher) = router.navigate(
        TrustPaymentFragmentDirections.toTrustPaymentConfirmationFragment(launcher)
    )

    fun openResultScreen(launcher: ResultLauncher) = router.navigate(
        TrustPaymentFragmentDirections.toResultNavGraph(launcher)
    )
}
