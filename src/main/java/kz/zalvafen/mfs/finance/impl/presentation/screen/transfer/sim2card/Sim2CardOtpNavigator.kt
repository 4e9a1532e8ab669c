/*
 * Handles navigation in the OTP flow for a sim-to-card transfer through the shared Router. Back
 * pops one destination, and a success launcher replaces the current screen with the success
 * screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.SimToCardWebViewFragmentDirections
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

class Sim2CardOtpNavigator(private val router: Router) : OtpBehaviorNavigator {

    override fun navigateToNextScreen(result: VerifyOtpResult) {

    }

    override fun navigateBack() {
        router.navigateUp()
    }

    fun navigateToSuccessScreen(launcher: SuccessLauncher) {
        router.run {
            // Pops the current screen before navigating, so the success screen replaces it instead
            // of stacking on top of it.
            navigateUp()
            navigate(SimToCardWebViewFragmentDirections.toSuccessFragment(launcher))
        }
    }
}
