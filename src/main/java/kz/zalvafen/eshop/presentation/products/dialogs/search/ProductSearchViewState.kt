/*
 * The two states the search screen shows: no products found, or the accumulated product list
 * together with the reported total.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

import kz.zalvafen.eshop.domain.model.catalog.product.ProductData

sealed class ProductSearchViewState {
  object NoProductsFound : ProductSearchViewState()
  data class ProductListChanged(
    val productList: List<ProductData>,
    val total: Int
  ) : ProductSearchViewState()
}
