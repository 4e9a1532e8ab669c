/*
 * Carries one product's full details: price, selected option ids, availability, and lists of
 * images, colors, storages, characteristic groups and badges.
 */
package kz.zalvafen.eshop.domain.models.catalog.product

import kz.zalvafen.eshop.domain.model.catalog.StorageData

/**
 * Every field is nullable, so readers must handle any missing value or list.
 */
data class ProductDetailsData(
    val id: Int?,
    val name: String?,
    val guid: String?,
    val price: Int?,
    val discountPrice: Int?,
    val colorId: Int?,
    val storageId: Int?,
    val tariffId: Int?,
    val categoryId: Int?,
    val availabilityStatus: ProductAvailabilityStatus?,
    val availabilityMessage: String?,
    val images: List<ProductImageData>?,
    val colors: List<ProductColorData>?,
    val storages: List<StorageData>?,
    val characteristicGroups: List<ProductCharacteristicGroupData>?,
    val badges: List<ProductBadgeData>?
)
