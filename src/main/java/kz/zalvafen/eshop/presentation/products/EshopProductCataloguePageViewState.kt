/*
 * Lists the states a product catalogue screen can be put in as a sealed set of cases. The cases
 * cover fetched product or brand lists, an empty result and a missing city, plus requests to open
 * the search, sort or filter dialog carrying the current choices.
 */
package kz.zalvafen.eshop.presentation.products

import kz.zalvafen.eshop.domain.models.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.domain.models.content.ShopMainPageTemplate
import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

sealed class EshopProductCataloguePageViewState {
    /**
     * totalCount is held apart from list, so nothing here requires it to equal list.size.
     */
    data class ProductListFetched(
        val list: List<ProductData>,
        val totalCount: Int,
        val pageTemplate: ShopMainPageTemplate
    ) : EshopProductCataloguePageViewState()
    /**
     * Still carries the page template when no products are found.
     */
    data class NoProductsFound(
        val pageTemplate: ShopMainPageTemplate
    ) : EshopProductCataloguePageViewState()
    data class BrandListFetched(
        val list: List<BrandData>,
    ) : EshopProductCataloguePageViewState()
    /**
     * Holds no data, so it is a single object and is matched by type rather than by fields.
     */
    object CityDoesNotSelected : EshopProductCataloguePageViewState()
    /**
     * Carries the sort type along with the search query.
     */
    data class OpenProductSearchDialog(
        val sortType: ProductSortTypes,
        val searchQuery: String
    ) : EshopProductCataloguePageViewState()
    data class OpenProductSortDialog(
        val selectedProductSortType: ProductSortTypes
    ) : EshopProductCataloguePageViewState()
    data class OpenProductFilterDialog(
        val selectedBrandId: Int,
        val selectedStorageId: Int
    ) : EshopProductCataloguePageViewState()
}
