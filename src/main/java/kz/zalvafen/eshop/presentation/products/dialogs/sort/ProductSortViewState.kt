/*
 * The two states the sort view model posts: the dialog closing with the chosen type, or every type
 * listed together with the current selection.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.sort

sealed class ProductSortViewState {
    data class ClosedProductSortDialog(
        val selectedSortType: ProductSortTypes
    ): ProductSortViewState()

    data class ProductSortTypesFetched(
        val list: List<ProductSortTypes>,
        val selectedSortType: ProductSortTypes
    ): ProductSortViewState()
}
