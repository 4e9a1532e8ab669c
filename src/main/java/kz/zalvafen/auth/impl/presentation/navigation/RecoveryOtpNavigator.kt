/*
 * Handles OTP navigation for password recovery: back pops the stack, and a verified code opens the
 * set-password graph.
 */
package kz.zalvafen.auth.impl.presentation.navigation

import androidx.core.os.bundleOf
import kz.zalvafen.auth.api.R
import kz.zalvafen.auth.api.presentation.screen.set.password.SetPasswordLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

class RecoveryOtpNavigator(
    private val router: Router,
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    /**
     * Copies msisdn and otpId from the verification result into the launcher, which goes to the
     * set-password graph under the launcher key.
     */
    override fun navigateToNextScreen(result: VerifyOtpResult) {
        val launcher = SetPasswordLauncher(
            msisdn = result.msisdn,
            otpId = result.otpId,
        )
        router.navigate(
            resId = R.id.set_password_nav_graph,
            args = bundleOf("launcher" to launcher),
        )
    }
}
