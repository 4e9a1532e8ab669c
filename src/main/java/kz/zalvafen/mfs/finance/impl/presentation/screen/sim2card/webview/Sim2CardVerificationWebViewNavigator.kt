/*
 * Moves the Sim2Card verification web view on to its next screens. CloseableNavigator calls such
 * as closeScreen go to the injected closeableNavigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

internal class Sim2CardVerificationWebViewNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    fun popToSim2CardTransferScreen() {
        // true also pops the transfer screen itself, so the next line pushes a new instance rather
        // than returning to the old one.
        router.popBackStack(R.id.sim2CardTransferFragment, true)
        router.navigate(MfsSim2CardNavGraphDirections.toSim2CardTransferFragment())
    }

    fun openResultScreen(launcher: ResultLauncher) {
        router.navigate(Sim2CardVerificationWebViewFragmentDirections.toMfsResultFragment(launcher))
    }
}
