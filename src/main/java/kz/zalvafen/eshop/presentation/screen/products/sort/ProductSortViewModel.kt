/*
 * Drives the sort sheet. The initial state takes the current choice from the launcher and lists
 * every ProductSortType in declaration order. Each action becomes a one-off effect, not a state
 * change. Picking an order emits CloseWithResult carrying that order, and closing emits
 * CloseCurrentScreen, so the caller gets either a value or nothing.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

class ProductSortViewModel(
    launcher: ProductSortLauncher,
) : DefaultViewModel<ProductSortAction, ProductSortUiState, ProductSortEffect>(
    initialUiState = ProductSortUiState(
        selectedSortType = launcher.selectedSortType,
        sortTypes = ImmutableList(ProductSortType.entries)
    )
) {

    override fun action(action: ProductSortAction) {
        when (action) {
            ProductSortAction.OnClose -> onClose()
            is ProductSortAction.OnSortTypeSelected -> onSortTypeSelected(action.sortType)
        }
    }

    /**
     * State is left untouched here; the selection leaves only through the effect.
     */
    private fun onSortTypeSelected(sortType: ProductSortType) {
        setEffectSafely(ProductSortEffect.CloseWithResult(sortType))
    }

    private fun onClose() {
        setEffectSafely(ProductSortEffect.CloseCurrentScreen)
    }
}
