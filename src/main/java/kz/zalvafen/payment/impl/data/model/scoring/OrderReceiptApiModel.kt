/*
 * Gson mapping of an object holding one nullable link string.
 */
package kz.zalvafen.payment.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

data class OrderReceiptApiModel(
    @SerializedName("link") val link: String?,
)
