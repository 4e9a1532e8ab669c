/*
 * Gson request body for OTP calls. Sending sets only msisdn, and recovery adds otp and otpId.
 */
package kz.zalvafen.otp.impl.data.model

import com.google.gson.annotations.SerializedName

data class OtpAuthRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("grant_type")
    val grantType: String? = null,
    @SerializedName("otp")
    val otp: String? = null,
    @SerializedName("otpId")
    val otpId: String? = null
)
