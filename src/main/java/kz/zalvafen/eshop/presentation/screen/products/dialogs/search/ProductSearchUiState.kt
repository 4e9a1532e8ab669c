/*
 * Holds the product search dialog's state: load status, query, loaded products with paging
 * counters, refresh flags, installment plan and sort choice. Derived values report whether every
 * result is loaded and which count text to show.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType

data class ProductSearchUiState(
    val lceState: LCEState = LCEState.Loading,
    val query: String = String.empty,
    val products: ImmutableList<ProductDataDvo> = immutableListOf(),

    val totalCount: Int = 0,
    val offset: Int = 0,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val installmentPlan: Int? = null,
    val isProductsFound: Boolean = true,
    val sortType: ProductSortType? = null
) {

    /**
     * Computed once per instance, so each copy() recomputes it. For example, 20 products with
     * totalCount 20 gives true, and the default empty list with totalCount 0 is also true.
     */
    val hasLoadedAll = products.size >= totalCount

    /**
     * Re-evaluated on every read. The text follows isProductsFound rather than totalCount, so a
     * found state with totalCount 0 still uses the count string with 0.
     */
    val totalText: ResourceText.Res
        get() = if (isProductsFound) {
            ResourceText.Res(
                R.string.product_catalogue_page_found_item_count,
                totalCount
            )
        } else {
            ResourceText.Res(R.string.product_catalogue_page_found_item_count_zero)
        }
}
