/*
 * Gson-mapped model with optional type, deviceId and userId strings, each null unless a value is
 * given.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class CartTypeApiModel(
  @SerializedName("type") val type: String? = null,
  @SerializedName("deviceId") val deviceId: String? = null,
  @SerializedName("userId") val userId: String? = null,
)
