/*
 * Reply to an OTP request: message, block interval and OTP identifier.
 */
package kz.zalvafen.libraries.common.domain.model

data class EshopOtp(

    val message: String,
    val blockInterval: Int,
    val otpId: String

)
