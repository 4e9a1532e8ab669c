/*
 * Holds what the sort sheet shows: the orders available and an optional current choice, which is
 * null when none was given.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class ProductSortUiState(
    val selectedSortType: ProductSortType? = null,
    val sortTypes: ImmutableList<ProductSortType> = immutableListOf(),
)
