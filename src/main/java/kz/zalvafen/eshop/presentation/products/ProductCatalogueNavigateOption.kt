/*
 * Models each navigation the product catalogue screen can ask for, as a sealed hierarchy so a
 * `when` over it can cover every case; data classes carry the state the target needs (filter ids,
 * sort type, search query, product id).
 */
package kz.zalvafen.eshop.presentation.products

import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

sealed class ProductCatalogueNavigateOption {

    data class NavigationToFilterDialog(
        val selectedBrandId: Int,
        val selectedStorageId: Int
    ) : ProductCatalogueNavigateOption()

    data class NavigationToSortDialog(
        val selectedSortType: ProductSortTypes
    ) : ProductCatalogueNavigateOption()

    data class NavigationToProductDetailsPage(
        val productId: Int
    ) : ProductCatalogueNavigateOption()

    data class NavigationToProductSearchPage(
        val selectedSortType: ProductSortTypes,
        val searchQuery: String
    ) : ProductCatalogueNavigateOption()

    /**
     * Objects because these two targets need no arguments.
     */
    object NavigationBackToMainPage : ProductCatalogueNavigateOption()
    object NavigationToSelectCityPage : ProductCatalogueNavigateOption()

}
