/*
 * Inputs the OTP verification screen handles: closing it, requesting a resend, and submitting the
 * entered code.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

internal sealed interface AddPhoneNumberVerifyOtpAction {
    object OnCloseClick : AddPhoneNumberVerifyOtpAction
    object OnResendCodeClick : AddPhoneNumberVerifyOtpAction
    class OnPinEntered(
        val otp: String,
    ) : AddPhoneNumberVerifyOtpAction
}
