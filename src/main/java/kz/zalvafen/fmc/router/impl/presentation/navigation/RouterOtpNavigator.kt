/*
 * Handles exits from the OTP flow when adding a router: going back pops the stack, and success
 * pops it and then opens the multi-account naming screen with the bind id.
 */
package kz.zalvafen.fmc.router.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.router.api.presentation.navigation.RouterExternalNavigator
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

class RouterOtpNavigator(
    private val router: Router,
    private val externalNavigator: RouterExternalNavigator
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // The OTP screen is popped before the naming screen opens, and a null bindId is forwarded
        // through orEmpty rather than as null.
        router.navigateUp()
        externalNavigator.navigateToMultiAccountSetNameScreen(result.bindId.orEmpty())
    }
}
