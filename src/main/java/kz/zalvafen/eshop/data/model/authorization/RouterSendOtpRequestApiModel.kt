/*
 * Gson request body asking for an OTP for an order, with phone sent as msisdn alongside an iin.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName

data class RouterSendOtpRequestApiModel(
    @SerializedName("msisdn") val phone: String?,
    @SerializedName("iin") val iin: String?,
    @SerializedName("orderId") val orderId: Long?,
)
