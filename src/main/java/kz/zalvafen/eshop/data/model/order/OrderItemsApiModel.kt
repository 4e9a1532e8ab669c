/*
 * Wraps the JSON items array; a missing array stays null, not empty.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderItemsApiModel(
    @SerializedName("items")
    val items: List<OrderApiModel>?,
)
