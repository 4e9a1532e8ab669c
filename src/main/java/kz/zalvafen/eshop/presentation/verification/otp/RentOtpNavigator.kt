/*
 * Handles navigation for the rent OTP flow through the router and NavigationResultManager.
 * navigateToNextScreen does nothing, because the flow ends in closeWithResult.
 */
package kz.zalvafen.eshop.presentation.verification.otp

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpResult

class RentOtpNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // we don't use this method, complete by flow from behavior
        // look yourself onOtpFinished method
    }

    fun closeWithResult(navigationResultKey: String) {
        // The result is sent before navigateUp, so it is already posted under the key when the
        // screen is popped.
        navigationResultManager.sendResult(OtpResult.AdditionalAction, navigationResultKey)
        router.navigateUp()
    }
}
