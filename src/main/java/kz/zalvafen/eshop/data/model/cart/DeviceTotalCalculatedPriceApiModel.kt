/*
 * Gson-mapped total that holds a price and a title, each null when its key is missing.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class DeviceTotalCalculatedPriceApiModel(
  @SerializedName("price") val price: Int?,
  @SerializedName("title") val title: String?,
)
