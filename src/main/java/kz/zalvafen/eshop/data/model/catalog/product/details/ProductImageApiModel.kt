/*
 * Describes one product image as Gson reads it; every field is nullable, so absent keys stay null.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName

data class ProductImageApiModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("path")
    val path: String?,

    @SerializedName("product")
    val product: Int?,

    @SerializedName("primary")
    val primary: Boolean?
)
