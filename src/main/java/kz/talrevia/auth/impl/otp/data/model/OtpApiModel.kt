/*
 * Gson-mapped OTP response body; each field is nullable, and OtpApiModelMapper supplies the
 * defaults.
 */
package kz.talrevia.auth.impl.otp.data.model

import com.google.gson.annotations.SerializedName

data class OtpApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("otpId") val otpId: String?,
    @SerializedName("blockInterval") val blockInterval: Long?,
    @SerializedName("expireTime") val expireTime: String?
)
