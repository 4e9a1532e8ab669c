/*
 * Handles OTP navigation for the auth flow: back pops the stack, and a verified code opens the
 * PIN-code graph to create a PIN.
 */
package kz.zalvafen.auth.impl.presentation.navigation

import androidx.core.os.bundleOf
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.pincode.api.R
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal class AuthOtpNavigator(private val router: Router) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    /**
     * The result is not read, so every verification leads to PIN creation, with the launcher
     * passed under the launcher key.
     */
    override fun navigateToNextScreen(result: VerifyOtpResult) {
        router.navigate(
            resId = R.id.pin_code_nav_graph,
            args = bundleOf("launcher" to PinCodeLauncher(PinCodeType.CREATE)),
        )
    }
}
