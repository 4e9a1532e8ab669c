/*
 * Gson model of a cart reply; basket stays null when missing from JSON.
 */
package kz.zalvafen.mnp.impl.data.model

import com.google.gson.annotations.SerializedName

data class CartProductResponseApiModel(
    @SerializedName(value = "basket") val basket: Int?,
)
