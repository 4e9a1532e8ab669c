/*
 * Gson request body pairing msisdn with otp and otpId, all three non-null strings.
 */
package kz.talrevia.settings.impl.data.model.email.changing

import com.google.gson.annotations.SerializedName

data class EmailChangingConfirmationRequestApiModel(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("otpId") val otpId: String
)
