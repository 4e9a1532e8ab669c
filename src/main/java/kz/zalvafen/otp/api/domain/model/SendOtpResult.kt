/*
 * Result of sending an OTP: a message, an id, and a block interval that defaults to 0.
 */
package kz.zalvafen.otp.api.domain.model

data class SendOtpResult(
    val message: String,
    val otpId: String,
    val blockInterval: Long = 0,
)
