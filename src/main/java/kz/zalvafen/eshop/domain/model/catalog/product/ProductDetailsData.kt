/*
 * Holds one product's details: prices, availability flags, selected colour, storage and tariff
 * ids, option lists, category and installment terms. getStorage resolves the selected storage id
 * against the storages list, and ProductCategory maps numeric category ids to enum values.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

import kz.zalvafen.eshop.domain.model.catalog.StorageData

data class ProductDetailsData(
    val id: Int?,
    val name: String?,
    val guid: String?,
    val price: Int?,
    val discountPrice: Int?,
    val rentPrice: Int?,
    val colorId: Int?,
    val storageId: Int?,
    val tariffId: Int?,
    val category: ProductCategory?,
    val isAvailable: Boolean,
    val availabilityMessage: String?,
    val images: List<ProductImageData>?,
    val colors: List<ProductColorData>?,
    val storages: List<StorageData>?,
    val characteristicGroups: List<ProductCharacteristicGroupData>?,
    val badges: List<ProductBadgeData>?,
    val isRentAvailable: Boolean,
    val rentDescription: String,
    val isAvailableInKaspi: Boolean,
    val kaspiLink: String,
    val modelId: String,
    val isGiftIncluded: Boolean,
    val installment: ProductInstallment?,
    val isPreorder: Boolean,
) {
    /**
     * Plain constants with the same ids as the ProductCategory entries below.
     */
    object ProductCategoryIds {
        const val SMARTPHONE = 1
        const val ROUTER = 2
        const val HOME_INTERNET = 6
        const val UNKNOWN = -1
    }

    // Capacity and unit of the selected storage option, e.g. "128 GB".
    fun getStorage(): String {
        // Looks up the entry whose id equals storageId; a null list or no match leaves storageRu
        // null.
        val storageRu = storages?.firstOrNull { it.id == this.storageId }
        val capacity = storageRu?.capacity
        val measurement = storageRu?.measurement
        // With no matching storage, both parts interpolate as the text null.
        return "$capacity $measurement"
    }

    enum class ProductCategory(val categoryId: Int) {
        SMARTPHONE(1),
        ROUTER(2),
        HOME_INTERNET(6),
        UNKNOWN(-1);

        companion object {
            /**
             * Despite the name, it matches by numeric id: 2 gives ROUTER, while any other id, such
             * as 3, gives UNKNOWN.
             */
            fun getProductCategoryByName(categoryId: Int): ProductCategory {
                return when (categoryId) {
                    SMARTPHONE.categoryId -> SMARTPHONE
                    ROUTER.categoryId -> ROUTER
                    HOME_INTERNET.categoryId -> HOME_INTERNET
                    else -> UNKNOWN
                }
            }
        }
    }
}
