/*
 * Gson fills these order amounts, receipt and creation time from matching JSON keys, and any
 * absent key leaves null.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderDetailsApiModel(
    @SerializedName("subtotal")
    val subtotal: Int?,
    @SerializedName("customerReceipt")
    val customerReceipt: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("monthlyPayment")
    val monthlyPayment: Int?,
)
