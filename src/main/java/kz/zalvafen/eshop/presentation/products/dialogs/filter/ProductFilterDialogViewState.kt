/*
 * Lists the two states the filter dialog reacts to: the lists have loaded, along with the current
 * choices, or the dialog is closing with the final choices.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.filter

import kz.zalvafen.eshop.domain.models.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.StorageData

sealed class ProductFilterDialogViewState {

    data class BrandAndStorageListFetched(
        val selectedBrandId: Int,
        val brands: List<BrandData>,
        val storages: List<StorageData>,
        val selectedStorageId: Int,
    ) : ProductFilterDialogViewState()

    data class ProductFilterDialogIsClosing(
        val selectedBrandId: Int,
        val selectedStorageId: Int,
    ) : ProductFilterDialogViewState()
}
