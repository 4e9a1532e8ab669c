/*
 * Gson request body that sends a one-time code with its otpId, the phone number and the grant
 * type.
 */
package kz.zalvafen.change.esim.impl.data.model.otp

import com.google.gson.annotations.SerializedName

data class AuthorizationRequestApiModel(
    @SerializedName("otp") val otp: String,
    @SerializedName("otpId") val otpId: String,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("grant_type") val grantType: String,
)
