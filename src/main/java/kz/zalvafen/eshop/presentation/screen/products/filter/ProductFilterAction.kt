/*
 * Defines the events the product filter screen sends through its onAction handler: closing,
 * picking a category, brand or storage option, and pressing the main button.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData

sealed interface ProductFilterAction {
    data object OnClose : ProductFilterAction

    /**
     * These are plain classes rather than data classes, so two instances carrying the same value
     * are compared by identity, not by content.
     */
    class OnSelectedCategoryChanged(
        val category: CategoryMain,
    ) : ProductFilterAction

    class OnSelectedBrandChanged(
        val brand: BrandData,
    ) : ProductFilterAction

    class OnSelectedStorageChanged(
        val storage: StorageData,
    ) : ProductFilterAction

    data object OnMainButtonClicked : ProductFilterAction
}
