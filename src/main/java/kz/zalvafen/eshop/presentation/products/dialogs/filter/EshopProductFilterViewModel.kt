/*
 * Keeps the brand and storage choices for a product filter dialog, loads the brand and storage
 * lists from the repository, and publishes each result to observers through viewState.
 * onFilterPageLaunched has to run first: it sets both choices and starts the single load. The two
 * change handlers only update fields and post nothing. onApplyAndCloseDialog posts a closing state
 * that carries whatever choices are held at that moment. A failure in either fetch posts an Error
 * instead of any Data.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.repository.EshopProductRepository

class EshopProductFilterViewModel(
    private val eshopProductRepository: EshopProductRepository,
    private val eshopAnalytics: EshopAnalytics,
) : ViewModel() {

    /**
     * Every update goes through postValue, so it can be called off the main thread. If several
     * posts land before the main thread runs, observers see only the last one.
     */
    private val _viewState = MutableLiveData<ViewState<ProductFilterDialogViewState>>()
    val viewState: LiveData<ViewState<ProductFilterDialogViewState>>
        get() = _viewState

    /**
     * These stay -1 until onFilterPageLaunched overwrites them with the caller's values.
     */
    private var selectedBrandId = -1
    private var selectedStorageId = -1

    fun onFilterPageLaunched(selectedBrandId: Int, selectedStorageId: Int) {
        this.selectedBrandId = selectedBrandId
        this.selectedStorageId = selectedStorageId
        getBrandAndStorageList()
    }

    /**
     * This only records the id and rerenders nothing. The value is read later by
     * onApplyAndCloseDialog, or by a fetch that is still running.
     */
    fun onSelectedBrandIdChanged(brandId: Int) {
        selectedBrandId = brandId
    }

    fun onSelectedStorageIdChanged(storageId: Int) {
        selectedStorageId = storageId
    }

    fun onApplyAndCloseDialog() {
        eshopAnalytics.onApplyFilterButtonClicked()

        _viewState.postValue(ViewState.Data(
            ProductFilterDialogViewState.ProductFilterDialogIsClosing(
                selectedBrandId = selectedBrandId,
                selectedStorageId = selectedStorageId
            )
        ))
    }

    private fun getBrandAndStorageList() {
        viewModelScope.launchSafe(
            errorHandler = ::onError
        ) {
            // The two fetches run one after the other, so storages are requested only after brands
            // succeed.
            val brands = eshopProductRepository.getBrandList()
            val storages = eshopProductRepository.getStorageList()

            // The selected ids are read when the post happens, so a change made while the fetch
            // runs is included.
            _viewState.postValue(
                ViewState.Data(
                    ProductFilterDialogViewState.BrandAndStorageListFetched(
                        selectedBrandId = selectedBrandId,
                        brands = brands,
                        storages = storages,
                        selectedStorageId = selectedStorageId
                    )
                )
            )
        }
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }
}
