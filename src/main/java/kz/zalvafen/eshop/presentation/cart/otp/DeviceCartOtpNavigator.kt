/*
 * Handles navigation for the device-cart OTP screen through the Router. Instead of moving forward,
 * it posts the confirmed phone number as a DeviceCartOtpResult and then leaves the screen.
 */
package kz.zalvafen.eshop.presentation.cart.otp

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

class DeviceCartOtpNavigator(
    private val router: Router, private val navigationResultManager: NavigationResultManager
) : OtpBehaviorNavigator {

    /**
     * This does nothing because the flow ends through closeWithResult instead.
     */
    override fun navigateToNextScreen(result: VerifyOtpResult) = Unit

    override fun navigateBack() {
        router.navigateUp()
    }

    /**
     * The result is posted under the caller's key before popping back one screen, so the key must
     * match the one the calling screen reads.
     */
    fun closeWithResult(navigationResultKey: String, phoneNumber: String) {
        navigationResultManager.sendResult(
            DeviceCartOtpResult(phoneNumber),
            navigationResultKey
        )
        router.navigateUp()
    }

}
