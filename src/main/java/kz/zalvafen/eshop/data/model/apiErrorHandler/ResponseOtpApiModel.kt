/*
 * Gson mapping of an OTP response, where the JSON id key fills otpId and subtitle fills message.
 */
package kz.zalvafen.eshop.data.model.apiErrorHandler

import com.google.gson.annotations.SerializedName

class ResponseOtpApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("id") val otpId: String?,
    @SerializedName("subtitle") val message: String?,
    @SerializedName("countdown") val countdown: Long?
)
