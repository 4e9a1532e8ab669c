/*
 * Body that confirms a payment, sending the amount as "sum" and the phone as "msisdn".
 */
package kz.zalvafen.mfs.trust.payment.impl.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmPaymentRequestApiModel(
    @SerializedName("sum")
    val amount: Int,
    @SerializedName("msisdn")
    val phone: String,
)
