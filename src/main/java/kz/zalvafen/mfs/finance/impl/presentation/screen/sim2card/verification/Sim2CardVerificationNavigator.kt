/*
 * Maps navigation requests from the SIM-to-card verification screen onto the router: it can leave
 * the whole transfer flow or push the verification web view. Every close operation of
 * CloseableNavigator is forwarded to the injected closeableNavigator through delegation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewLauncher

class Sim2CardVerificationNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun closeSim2CardFlow() = with(router) {
        // Pops back to the transfer destination, with the true flag marking that destination as
        // inclusive, so the verification screen and everything it stacked go with it.
        popBackStack(R.id.sim2CardTransferFragment, true)
    }

    fun openSim2CardVerificationWebViewScreen(launcher: Sim2CardVerificationWebViewLauncher) = with(router) {
        Sim2CardVerificationFragmentDirections.toSim2CardVerificationWebViewFragment(
            launcher
        ).let(::navigate)
    }
}
