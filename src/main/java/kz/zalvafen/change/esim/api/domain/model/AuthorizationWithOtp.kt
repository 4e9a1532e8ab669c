/*
 * Bundles the entered OTP with its otpId and phone number for confirmation.
 */
package kz.zalvafen.change.esim.api.domain.model

data class AuthorizationWithOtp(
    val otp: String,
    val otpId: String,
    val phoneNumber: String
)
