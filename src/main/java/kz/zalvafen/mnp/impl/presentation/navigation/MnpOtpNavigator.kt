/*
 * Handles the porting flow's side of the OTP screen's navigation. Back and close both navigate up.
 */
package kz.zalvafen.mnp.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpResult

class MnpOtpNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    /**
     * The verification result is ignored here, so a verified code moves nowhere on its own.
     */
    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // do nothing
    }

    /**
     * The AdditionalAction result is sent under the caller's key before navigating up, so the
     * screen waiting on that key receives it.
     */
    fun closeWithResult(navigationResultKey: String) {
        navigationResultManager.sendResult(OtpResult.AdditionalAction, navigationResultKey)
        router.navigateUp()
    }
}
