/*
 * JSON reply to a payment start, which Gson maps into a payment id and nested one-time-password
 * details.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class InitPaymentResponseApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("otp")
    val otp: OtpApiModel?,
) {
    /**
     * Both values are nullable, so a reply lacking these keys still parses.
     */
    data class OtpApiModel(
        @SerializedName("otpRequired")
        val otpRequired: Boolean?,
        @SerializedName("sendAgainAvailableInSeconds")
        val sendAgainAvailableInSeconds: Int?,
    )
}
