/*
 * Holds an OTP's id, block interval and message as immutable values.
 */
package kz.talrevia.auth.api.domain.model

data class OtpDataModel(
    val otpId : String,
    val blockInterval : Long,
    val message : String
)
