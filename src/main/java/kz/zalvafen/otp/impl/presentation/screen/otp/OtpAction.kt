/*
 * Closed set of screen events: OTP text changes, new-code request, password switch, back.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

internal sealed interface OtpAction {

    /**
     * Not a data class, so two instances with equal otp are not equal.
     */
    class OnOtpChanged(val otp: String) : OtpAction

    data object OnNewOtpClicked : OtpAction

    data object OnEnterPasswordButtonClicked : OtpAction

    data object OnBackPressed : OtpAction
}
