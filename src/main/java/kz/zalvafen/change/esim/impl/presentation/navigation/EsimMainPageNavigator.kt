/*
 * Routes the eSIM main screen to its child destinations: OTP verification, eSIM setup, the
 * confirmation dialog and a generic bottom sheet. Each open method wraps the caller's launcher in
 * the matching navigation direction from the main fragment, so each destination gets its arguments
 * from that launcher. The router is the only state this class holds.
 */
package kz.zalvafen.change.esim.impl.presentation.navigation

import kz.zalvafen.change.esim.impl.presentation.screen.confirmation.EsimMainConfirmationLauncher
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

class EsimMainPageNavigator internal constructor(
    private val router: Router,
) {
    /**
     * Passes back the Boolean from the router's navigateUp, so the caller learns the outcome of
     * the pop.
     */
    fun closeCurrentScreen(): Boolean {
        return router.navigateUp()
    }

    fun openOtpAuthPage(launcher: OtpLauncher) {
        router.navigate(
            directions = EsimMainFragmentDirections.toOtpFragment(launcher),
        )
    }

    fun openEsimSetUpPage(launcher: EsimSetUpPageLauncher) {
        router.navigate(
            directions = EsimMainFragmentDirections.toEsimSetup(launcher),
        )
    }

    fun openConfirmationDialog(launcher: EsimMainConfirmationLauncher) {
        router.navigate(
            directions = EsimMainFragmentDirections.toConfirmationDialog(launcher),
        )
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(
            directions = EsimMainFragmentDirections.toBottomSheet(launcher),
        )
    }
}
