/*
 * Gson mapping of a payment item list; an absent items key stays null.
 */
package kz.zalvafen.payment.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

data class PaymentDetailsApiModel(
    @SerializedName("items") val items: List<PaymentItemApiModel>? = null,
)
