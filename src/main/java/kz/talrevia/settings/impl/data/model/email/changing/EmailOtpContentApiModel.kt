/*
 * Gson response with a message, an otpId and a blockInterval as Long; any field may be null.
 */
package kz.talrevia.settings.impl.data.model.email.changing

import com.google.gson.annotations.SerializedName

data class EmailOtpContentApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("otpId") val otpId: String?,
    @SerializedName("blockInterval") val blockInterval: Long?
)
