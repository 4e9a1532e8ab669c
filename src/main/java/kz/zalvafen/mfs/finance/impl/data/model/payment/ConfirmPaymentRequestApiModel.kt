/*
 * Request body that sends the one-time code under "otp" to confirm a payment.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class ConfirmPaymentRequestApiModel(
    @SerializedName("otp")
    val otp: String?,
)
