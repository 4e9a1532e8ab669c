/*
 * Pairs a returned id with its OTP settings, kept in the nested Otp class.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment

data class InitPaymentResponse(
    val id: String,
    val otp: Otp,
) {
    data class Otp(
        val otpRequired: Boolean,
        val sendAgainAvailableInSeconds: Int,
    )
}
