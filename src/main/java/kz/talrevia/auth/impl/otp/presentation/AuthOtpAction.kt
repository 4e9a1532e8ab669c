/*
 * The OTP screen's user events: back, resend, each edit of the code, and switching to password
 * sign-in.
 */
package kz.talrevia.auth.impl.otp.presentation

internal sealed interface AuthOtpAction {

    data object OnBackClicked : AuthOtpAction

    data object OnNewOtpClicked : AuthOtpAction

    data class OnOtpChanged(val otp: String) : AuthOtpAction

    data object OnEnterByPasswordClicked : AuthOtpAction
}
