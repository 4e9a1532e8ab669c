/*
 * Response from a cart product call, reduced to a nullable Int read from the "basket" key.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class CartProductResponseApiModel(
    @SerializedName("basket")
    val basket: Int?
)
