/*
 * Wraps Router to enter the trust payment nav graph at its payment fragment with a launcher
 * argument, and to pop the back stack to a given destination.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.mfs.trust.payment.impl.MfsTrustPaymentNavGraphDirections

class TrustPaymentGlobalNavigator(
    private val router: Router
) {

    fun openTrustPaymentFlow(launcher: TrustPaymentLauncher) {
        router.navigate(
            MfsTrustPaymentNavGraphDirections.toTrustPaymentFragment(launcher)
        )
    }

    fun closeFlow(destinationId: Int) {
        router.popBackStack(destinationId, true)
    }
}
