/*
 * Actions from the sort screen: picking a sort type or closing it.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

sealed interface ProductSortAction {

    class OnSortTypeSelected(val sortType: ProductSortType) : ProductSortAction

    data object OnClose : ProductSortAction
}
