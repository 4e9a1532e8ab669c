/*
 * Holds the whole catalogue screen state as one immutable value, which the view model replaces
 * with copies. The fields total and offset track server paging. The selected ids and sort type are
 * read when the next product request is built.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType

internal data class EshopProductCatalogueUiState(
    val lce: LCEState = LCEState.Loading,
    val selectedCity: String = String.empty,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val isProductsFound: Boolean = true,
    val isUserAuthorized: Boolean = false,
    val total: Int = 0,
    val offset: Int = 0,
    val selectedBrandId: Int? = null,
    val selectedCategoryId: Int? = null,
    val selectedStorageId: Int? = null,
    val selectedProductType: ProductSortType = ProductSortType.RECENT_FIRST,
    val banners: ImmutableList<Banner> = immutableListOf(),
    val categories: ImmutableList<CategoryMain> = immutableListOf(),
    val products: ImmutableList<ProductDataDvo> = immutableListOf(),
    val showBanner: Boolean = true,
) {

    /**
     * Shows the zero-count text whenever isProductsFound is false, whatever total holds; otherwise
     * total is formatted into the count string.
     */
    val totalText: ResourceText.Res
        get() = if (isProductsFound) {
            ResourceText.Res(R.string.product_catalogue_page_found_item_count, total)
        } else {
            ResourceText.Res(R.string.product_catalogue_page_found_item_count_zero)
        }

    /**
     * This is an initialised property, not a getter, so it is computed once per instance and again
     * on every copy. With the defaults (total 0, no products) it is true, so load more does
     * nothing until a fetched page sets a total.
     */
    val hasLoadedAll: Boolean = products.size >= total
}
