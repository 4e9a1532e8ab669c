/*
 * Gson request body that pairs the msisdn with the OTP entered for it.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberConfirmOtpRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("otp")
    val otp: String
)
