/*
 * Gson mapping of one payment detail line with title, type, integer price and bold flag.
 */
package kz.zalvafen.payment.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys absent from the JSON stay null.
 */
data class PaymentItemApiModel(
    @SerializedName("isBold") val isBold: Boolean? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
)
