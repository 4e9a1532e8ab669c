/*
 * Moves away from the enter-password screen through generated directions: back up the stack, or on
 * to the PIN-code or OTP screen with the launcher the caller built.
 */
package kz.zalvafen.auth.impl.presentation.navigation

import kz.zalvafen.auth.impl.presentation.screen.enter.password.EnterPasswordFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal class EnterPasswordNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openPinCode(launcher: PinCodeLauncher) {
        router.navigate(EnterPasswordFragmentDirections.toPinCode(launcher))
    }

    fun openOtp(launcher: OtpLauncher) {
        router.navigate(EnterPasswordFragmentDirections.toOtp(launcher))
    }
}
