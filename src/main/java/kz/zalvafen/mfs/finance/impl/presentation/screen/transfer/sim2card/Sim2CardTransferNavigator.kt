/*
 * Turns the transfer screen's navigation requests into Router calls that use generated navigation
 * directions, with each launcher passed as the destination's argument. Closing is not implemented
 * here; it is delegated to the injected CloseableNavigator through Kotlin class delegation.
 * openSim2CardTransferScreen uses directions from the nav graph, while the other open methods use
 * the transfer fragment's own directions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationLauncher
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.Sim2CardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher

class Sim2CardTransferNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    /**
     * Uses graph-level directions instead of Sim2CardTransferFragmentDirections, since this call
     * opens the transfer screen itself rather than leaving it.
     */
    fun openSim2CardTransferScreen() {
        with(router) {
            navigate(
                directions = MfsSim2CardNavGraphDirections.toSim2CardTransferFragment(),
            )
        }
    }

    /**
     * The launcher travels as the navigation argument, carrying the verification screen's input.
     */
    fun openSim2CardVerificationScreen(launcher: Sim2CardVerificationLauncher) {
        with(router) {
            navigate(
                directions = Sim2CardTransferFragmentDirections.toSim2CardVerificationFragment(launcher),
            )
        }
    }

    fun openBottomSheetScreen(launcher: BottomSheetLauncher) {
        with(router) {
            navigate(
                directions = Sim2CardTransferFragmentDirections.toBottomSheetFragment(launcher),
            )
        }
    }

    fun openWarningScreen(launcher: WarningLauncher) {
        with(router) {
            navigate(
                directions = Sim2CardTransferFragmentDirections.toWarningBottomSheetFragment(launcher),
            )
        }
    }

    fun openWebViewScreen(launcher: Sim2CardWebViewLauncher) {
        with(router) {
            navigate(
                directions = Sim2CardTransferFragmentDirections.toSimToCardWebViewFragment(launcher),
            )
        }
    }
}
