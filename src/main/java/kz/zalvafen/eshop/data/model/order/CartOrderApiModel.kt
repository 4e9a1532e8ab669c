/*
 * Gson wrapper for a cart order carrying one nullable integer id.
 */
package kz.zalvafen.eshop.data.model.order

import com.google.gson.annotations.SerializedName

data class CartOrderApiModel(
    @SerializedName("id")
    val id: Int?,
)
