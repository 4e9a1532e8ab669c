/*
 * Keeps the currently chosen sort type and reports changes to observers through viewState.
 * Launching the page stores the given type and posts every type along with that selection. A new
 * choice stores the type and posts a close state that carries it. postValue hands values over
 * asynchronously, so when two posts arrive before dispatch, only the later one is delivered.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.models.ViewState

class ProductSortViewModel : ViewModel() {
    private val _viewState: MutableLiveData<ViewState<ProductSortViewState>> = MutableLiveData()
    val viewState: LiveData<ViewState<ProductSortViewState>> = _viewState

    /**
     * Both public methods overwrite this before anything is posted, so the default value itself is
     * never reported.
     */
    private var selectedSortType: ProductSortTypes = ProductSortTypes.RECENT_FIRST

    fun onProductSortPageLaunched(sortType: ProductSortTypes) {
        this.selectedSortType = sortType
        getProductSortTypes()
    }

    fun onSelectedSortTypeChanged(sortType: ProductSortTypes) {
        this.selectedSortType = sortType
        onCloseProductSortDialog()
    }

    private fun onCloseProductSortDialog() {
        _viewState.postValue(ViewState.Data(
            ProductSortViewState.ClosedProductSortDialog(
                selectedSortType = selectedSortType
            )
        ))
    }

    private fun getProductSortTypes() {
        // values() returns the constants in declaration order, which is the order the rows are
        // shown in.
        val list = ProductSortTypes.values().toList()
        _viewState.postValue(ViewState.Data(
            ProductSortViewState.ProductSortTypesFetched(
                list = list,
                selectedSortType = selectedSortType
            )
        ))
    }
}
