/*
 * The one-off events the filter view model emits to its dialog: show a message with a type, close
 * and hand back a filter result, or simply close.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigationResult

sealed interface ProductFilterEffect : DebounceEffect {
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : ProductFilterEffect
    class CloseWithResult(val result: ProductFilterNavigationResult) : ProductFilterEffect
    /**
     * Close carries no data, so a single shared object is enough.
     */
    data object Close : ProductFilterEffect
}
