/*
 * Holds a product list template's gift icon URL, which is null when the key is absent.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName

data class ProductListTemplateApiModel(
    @SerializedName("giftIconUrl")
    val giftIconUrl: String?
)
