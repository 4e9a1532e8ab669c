/*
 * Gson-mapped OTP request body: msisdn is non-null, and the other fields are optional and null by
 * default.
 */
package kz.talrevia.auth.impl.otp.data.model

import com.google.gson.annotations.SerializedName

internal data class OtpApiModelRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("otpId") val otpId: String? = null
)
