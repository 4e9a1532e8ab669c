/*
 * One-off effects the phone-number OTP verification screen emits: starting a timer with a given
 * time, showing a typed snackbar message, closing, or opening the set-name step through its
 * launcher. The interface is sealed, so every case is known here, and each one is a
 * DebounceEffect.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface AddPhoneNumberVerifyOtpEffect : DebounceEffect {
    class StartTimer(val time: Long) : AddPhoneNumberVerifyOtpEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : AddPhoneNumberVerifyOtpEffect
    object CloseScreen : AddPhoneNumberVerifyOtpEffect
    class OpenSetName(val launcher: AddPhoneNumberSetNameLauncher) : AddPhoneNumberVerifyOtpEffect
}
