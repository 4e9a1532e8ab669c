/*
 * Gson model that reads one nullable integer from the JSON key basket.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class CartProductResponseApiModel(
    @SerializedName("basket")
    val basket: Int?
)
