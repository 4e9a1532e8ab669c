/*
 * Holds the brand, storage and category ids sent back as a filter result; any of them may be null.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

data class ProductFilterNavigationResult(
    val selectedBrandId: Int?,
    val selectedStorageId: Int?,
    val selectedCategoryId: Int?
)
