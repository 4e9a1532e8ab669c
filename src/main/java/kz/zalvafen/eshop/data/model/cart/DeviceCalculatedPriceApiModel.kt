/*
 * Gson-mapped price breakdown made of a nullable list of per-item prices and a nullable total.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class DeviceCalculatedPriceApiModel(
  @SerializedName("items") val items: List<DeviceItemCalculatedPriceApiModel>?,
  @SerializedName("total") val total: DeviceTotalCalculatedPriceApiModel?,
)
