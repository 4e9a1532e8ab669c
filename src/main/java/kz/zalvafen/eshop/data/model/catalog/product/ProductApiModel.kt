/*
 * One product entry of a catalog response, built by Gson from JSON with a nested price object, a
 * list of badges and a flags object.
 */
package kz.zalvafen.eshop.data.model.catalog.product

import com.google.gson.annotations.SerializedName

/**
 * Brand, model and category arrive as integers; price is the only field typed non-nullable, and
 * all others may be null.
 */
data class ProductApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("brand") val brand: Int?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("price") val price: PriceApiModel,
    @SerializedName("model") val model: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("category") val category: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("badges") val badges: List<ProductBadgeApiModel>?,
    @SerializedName("flags") val flags: ProductFlagsApiModel?,
    @SerializedName("hasGift") val hasGift: Boolean?
)
