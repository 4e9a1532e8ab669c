/*
 * Gson request body confirming an OTP code for an order, with the Kotlin phone field sent under
 * the msisdn key.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName

data class RouterConfirmOtpRequestApiModel(
    @SerializedName("msisdn") val phone: String?,
    @SerializedName("orderId") val orderId: Long?,
    @SerializedName("code") val code: String?,
)
