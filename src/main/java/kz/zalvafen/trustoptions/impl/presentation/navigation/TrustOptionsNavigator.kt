/*
 * Wraps Router with this module's destinations: opening the options graph, stepping back, and
 * moving on to the trust payment or trust gigabytes graphs. Each open call builds directions from
 * TrustOptionsFragmentDirections and hands them to router.navigate.
 */
package kz.zalvafen.trustoptions.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher
import kz.zalvafen.trustoptions.impl.presentation.screen.main.TrustOptionsFragmentDirections

internal class TrustOptionsNavigator(
    private val router: Router,
) {

    fun openTrustOptions(launcher: TrustOptionsLauncher) {
        val directions = TrustOptionsFragmentDirections.toTrustOptionsNavGraph(launcher)
        router.navigate(directions)
    }

    /**
     * Returns what router.navigateUp reports, so callers can tell whether a back step actually
     * happened.
     */
    fun back(): Boolean {
        return router.navigateUp()
    }

    fun openTrustPayment(launcher: TrustPaymentLauncher) {
        val directions = TrustOptionsFragmentDirections.toTrustPaymentNavGraph(launcher)
        router.navigate(directions)
    }

    fun openTrustGigabytes() {
        val directions = TrustOptionsFragmentDirections.toTrustGigabytesNavGraph()
        router.navigate(directions)
    }
}
