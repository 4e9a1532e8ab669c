/*
 * Navigation commands that AuthOtpFragment acts on: leave, continue with phone and otpId, or open
 * password entry.
 */
package kz.talrevia.auth.impl.otp.presentation

internal sealed interface AuthOtpEffect {

    data object CloseScreen : AuthOtpEffect

    data class OpenNextScreen(
        val phoneNumber: String,
        val otpId: String,
    ) : AuthOtpEffect

    data class OpenEnterPassword(
        val phoneNumber: String,
    ) : AuthOtpEffect
}
