/*
 * Carries the entered code, its OTP identifier and phone number for confirmation.
 */
package kz.zalvafen.libraries.common.domain.model

data class EshopVerificationWithOtp(

    val otp: String,
    val otpId: String,
    val phoneNumber: String

)
