/*
 * Gson model of the OTP-send response, also parsed from 429 error bodies. Each field may be
 * absent, so each is nullable.
 */
package kz.zalvafen.otp.impl.data.model

import com.google.gson.annotations.SerializedName

data class OtpApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("otpId")
    val otpId: String?,
    @SerializedName("blockInterval")
    val blockInterval: Long?,
    @SerializedName("expireTime")
    val expireTime: String?
)
