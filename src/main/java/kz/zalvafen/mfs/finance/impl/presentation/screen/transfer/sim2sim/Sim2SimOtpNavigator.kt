/*
 * Routes the SIM-to-SIM transfer's OTP screen onward. A verification result that carries a success
 * launcher leaves the OTP screen and opens the success screen; any other result is ignored.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.presentation.transfer.phone.PhoneTransferFragmentDirections
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

class Sim2SimOtpNavigator(
    private val router: Router
) : OtpBehaviorNavigator {

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        (result.result as? SuccessLauncher)?.let { launcher ->
            router.navigateUp()
            router.navigate(PhoneTransferFragmentDirections.toSuccessFragment(launcher))
        }
    }

    override fun navigateBack() {
        router.navigateUp()
    }
}
