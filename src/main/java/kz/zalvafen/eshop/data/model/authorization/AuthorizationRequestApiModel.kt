/*
 * Gson request body that pairs an OTP code and its otpId with the msisdn and a grant type, all
 * four required.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName

data class AuthorizationRequestApiModel(
    @SerializedName("otp")
    val otp: String,
    @SerializedName("otpId")
    val otpId: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("grant_type")
    val grantType: String
)
