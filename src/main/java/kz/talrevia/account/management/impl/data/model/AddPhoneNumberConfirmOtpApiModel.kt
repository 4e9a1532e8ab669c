/*
 * Gson response body for the OTP confirmation step, carrying a string bindId.
 */
package kz.talrevia.account.management.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddPhoneNumberConfirmOtpApiModel(
    @SerializedName("bindId")
    val bindId: String
)
