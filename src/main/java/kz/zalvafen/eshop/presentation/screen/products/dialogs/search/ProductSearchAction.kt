/*
 * User intents sent from the product search screen; only the query-change and product-click
 * actions carry data, the text and the product id, while the rest are parameterless data objects.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

sealed interface ProductSearchAction {

    class OnSearchQueryChanged(val query: String) : ProductSearchAction

    data object OnClearSearchQueryClicked : ProductSearchAction

    class OnProductClicked(val productId: Int) : ProductSearchAction

    data object OnLoadMore : ProductSearchAction

    data object OnRefresh : ProductSearchAction

    data object OnBackButtonClicked : ProductSearchAction
}
