/*
 * Holds the product details response as Gson reads it from JSON. Every property is nullable, so a
 * missing or null key leaves that property null instead of failing the parse. Nested objects and
 * lists use their own API models, such as ProductImageApiModel for images and StorageApiModel for
 * storages.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.eshop.data.model.catalog.product.PriceApiModel
import kz.zalvafen.eshop.data.model.catalog.product.ProductBadgeApiModel
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ProductDetailsApiModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("guid")
    val guid: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("brand")
    val brand: Int?,

    @SerializedName("category")
    val category: Int?,

    @SerializedName("price")
    val price: PriceApiModel?,

    @SerializedName("storage")
    val storage: Int?,

    @SerializedName("color")
    val color: Int?,

    @SerializedName("tariff")
    val tariff: Int?,

    @SerializedName("availability")
    val availability: ProductAvailabilityApiModel?,

    @SerializedName("images")
    val images: List<ProductImageApiModel>?,

    @SerializedName("availableColors")
    val availableColors: List<ProductColorApiModel>?,

    @SerializedName("availableStorages")
    val availableStorages: List<StorageApiModel>?,

    @SerializedName("characteristicGroups")
    val characteristicGroups: List<ProductCharacteristicGroupsApiModel>?,

    @SerializedName("badges")
    val badges: List<ProductBadgeApiModel>?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("isRent")
    val isRent: Boolean?,

    @SerializedName("rentText")
    val rentDescription: TextApiModel?,

    @SerializedName("isKaspi")
    val isAvailableInKaspi: Boolean?,

    @SerializedName("kaspiLink")
    val kaspiLink: String?,

    @SerializedName("model")
    val modelId: String?,

    @SerializedName("isGift")
    val isGiftIncluded: Boolean?,


    @SerializedName("isPreorder")
    val isPreorder: Boolean?
) {

    // These constants are fixed on the class and never read from JSON. STATUS_PUBLISHED is a
    // String like the status property, while STATUS_NOT_AVAILABLE is an Int.
    companion object {
        const val STATUS_NOT_AVAILABLE = 204
        const val STATUS_PUBLISHED = "published"
    }
}
