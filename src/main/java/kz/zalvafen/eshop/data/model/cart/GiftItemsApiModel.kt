/*
 * Wraps the JSON items array of gifts, and a missing array stays null rather than empty.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class GiftItemsApiModel(
    @SerializedName("items")
    val items: List<GiftApiModel>?
)
