/*
 * One-off commands for the enter-password screen to carry out: close it, open the OTP or PIN-code
 * screen through a launcher, or show a snackbar.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal sealed interface EnterPasswordEffect : DebounceEffect {

    data object CloseScreen : EnterPasswordEffect

    class OpenOtpScreen(val launcher: OtpLauncher) : EnterPasswordEffect

    class OpenPinCodeScreen(val launcher: PinCodeLauncher) : EnterPasswordEffect

    /**
     * Plain class rather than data class, so two snackbars with the same message and type are not
     * equal.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : EnterPasswordEffect
}
