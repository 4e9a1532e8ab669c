/*
 * One badge of a product: an integer id, a TextApiModel title and a color string, all nullable.
 */
package kz.zalvafen.eshop.data.model.catalog.product

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ProductBadgeApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: TextApiModel?,
    @SerializedName("color") val color: String?
)
