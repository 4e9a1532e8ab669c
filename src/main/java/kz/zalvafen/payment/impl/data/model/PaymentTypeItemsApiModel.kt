/*
 * Wraps the items array of payment types; a missing key yields null.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName

data class PaymentTypeItemsApiModel(
    @SerializedName("items")
    val items: List<PaymentTypeApiModel>?
)
