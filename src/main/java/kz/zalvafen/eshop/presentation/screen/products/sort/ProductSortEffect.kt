/*
 * One-off view-model events that either close the sheet or close it returning the chosen sort
 * type.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ProductSortEffect : DebounceEffect {
    data object CloseCurrentScreen : ProductSortEffect
    class CloseWithResult(val sortType: ProductSortType) : ProductSortEffect
}
