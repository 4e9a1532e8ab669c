/*
 * OTP verification result; otpId and msisdn are required, and the other fields default to null.
 */
package kz.zalvafen.otp.api.domain.model

data class VerifyOtpResult(
    val otpId: String,
    val msisdn: String,
    val bindId: String? = null,
    val subscriberId: String? = null,
    val message: String? = null,
    val result: Any? = null,
)
