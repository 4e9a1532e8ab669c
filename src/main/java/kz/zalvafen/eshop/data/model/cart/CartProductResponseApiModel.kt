/*
 * Gson-mapped response that holds one nullable integer read from the JSON key basket.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName

data class CartProductResponseApiModel(
  @SerializedName("basket")
  val basket: Int?,
)
