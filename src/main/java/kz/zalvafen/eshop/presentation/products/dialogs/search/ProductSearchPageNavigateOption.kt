/*
 * Navigation events of the search page: back to the catalogue, or to a product's details by id.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

sealed class ProductSearchPageNavigateOption {

  object NavigationBackToProductCataloguePage : ProductSearchPageNavigateOption()

  data class NavigationToProductDetailsPage(val productId: Int) : ProductSearchPageNavigateOption()

}
