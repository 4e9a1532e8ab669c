/*
 * Gson response after an OTP is sent; message and blockInterval may each be absent (null).
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberSendOtpApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("blockInterval")
    val blockInterval: Long?
)
