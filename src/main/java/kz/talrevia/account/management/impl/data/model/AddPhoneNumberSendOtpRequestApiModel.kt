/*
 * Gson request body naming the msisdn that an OTP should be sent to.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberSendOtpRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String
)
