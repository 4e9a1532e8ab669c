/*
 * Gson-mapped price line for one cart item, giving its id, title, type and both its new and old
 * prices.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class DeviceItemCalculatedPriceApiModel(
  @SerializedName("id") val id: Int?,
  @SerializedName("newPrice") val newPrice: Int?,
  @SerializedName("oldPrice") val oldPrice: Int?,
  @SerializedName("title") val title: String?,
  @SerializedName("type") val type: String?,
)
