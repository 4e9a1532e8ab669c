/*
 * Wraps the sort type chosen on the sort screen as a navigation result.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType

data class ProductSortNavigationResult(
    val sortType: ProductSortType
)
