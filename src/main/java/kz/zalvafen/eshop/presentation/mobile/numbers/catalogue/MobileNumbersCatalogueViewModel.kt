/*
 * Drives the mobile number catalogue screen. It keeps the current prefix, the mask and the
 * selected categories, and builds a number search request from them. The screen must call
 * onMobileNumbersCatalogueLaunched first: that sets the prefix, loads the categories, and only
 * then loads the numbers. After that, any change to the prefix, mask or category selection starts
 * a new number request. Each result, and each failure from either fetch, is posted to viewState.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.catalogue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCatalogueRepository

class MobileNumbersCatalogueViewModel(
    private val mobileNumbersCatalogueRepository: EshopMobileNumbersCatalogueRepository,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics
) : ViewModel() {

    private val _viewState: MutableLiveData<ViewState<MobileNumbersCatalogueViewState>> =
        MutableLiveData()

    val viewState: LiveData<ViewState<MobileNumbersCatalogueViewState>> = _viewState

    private var selectedPrefix: MobileNumberPrefix? = null

    /**
     * Insertion order is kept, so the request lists categories in the order they were picked.
     * Toggling depends on CategoryData equality.
     */
    private val selectedCategories = LinkedHashSet<CategoryData>()

    private var allCategories = emptyList<CategoryData>()

    private var selectedMask: String? = null

    /**
     * Counts number requests so that only the newest one may publish its result.
     */
    private val mobileNumberRequestId = AtomicInteger()

    fun onMobileNumbersCatalogueLaunched(initialPrefix: MobileNumberPrefix) {

        selectedPrefix = initialPrefix

        getCategoryList()
    }

    fun onSelectedPrefixChanged(selectedPrefix: MobileNumberPrefix) {

        this.selectedPrefix = selectedPrefix

        getMobileNumberList()
    }

    fun onMaskChanged(mask: String) {

        selectedMask = mask

        mobileNumberSaleAnalytics.onSearchQueryEntered(mask = mask)

        getMobileNumberList()
    }

    private fun getCategoryList() {

        viewModelScope.launchSafe(onError = ::onError) {

            val categoryList = mobileNumbersCatalogueRepository.getCategoryList()

            onCategoryListFetched(categoryList)
        }
    }

    private fun onCategoryListFetched(categoryList: List<CategoryData>) {

        allCategories = categoryList

        val localState = MobileNumbersCatalogueViewState.CategoryListFetched(
            categoryList = categoryList
        )

        val newState = ViewState.Data(data = localState)

        _viewState.postValue(newState)

        // Numbers are fetched after allCategories is filled, so that an empty selection can fall
        // back to the full category list.
        getMobileNumberList()
    }

    fun onClearSelectedCategories() = selectedCategories.clear()

    fun onCategorySelected(categoryData: CategoryData) {

        mobileNumberSaleAnalytics.onCategoryClicked(category = categoryData.price)

        // Acts as a toggle. Selecting a chosen category again removes it, and each click triggers
        // a refetch.
        if (selectedCategories.contains(categoryData)) {

            selectedCategories.remove(categoryData)

        } else {

            selectedCategories.add(categoryData)
        }

        getMobileNumberList()
    }

    private fun getMobileNumberList() {

        // The id is taken before the coroutine starts, so each launch keeps its own value.
        val requestId = mobileNumberRequestId.incrementAndGet()
        viewModelScope.launchSafe(onError = ::onError) {

            val properties = getMobileNumberProperties()

            val mobileNumberList = mobileNumbersCatalogueRepository.getMobileNumberListByPrefix(
                model = properties
            )

            // This drops results that arrive out of order. If request 1 is still running when
            // request 2 starts, the counter becomes 2. When request 1 finishes, 1 != 2, so its
            // list is discarded. Errors skip this check and always reach onError.
            if (requestId == mobileNumberRequestId.get()) {
                onMobileNumberListFetched(mobileNumberList = mobileNumberList)
            }
        }
    }

    private fun onMobileNumberListFetched(
        mobileNumberList: List<MobileNumberData>
    ) {

        val localState = MobileNumbersCatalogueViewState.MobileNumberListFetched(
            list = mobileNumberList,
            mask = selectedMask
        )

        val newState = ViewState.Data(data = localState)

        _viewState.postValue(newState)
    }

    /**
     * The request reads the state at the moment the coroutine runs, not when it was launched.
     */
    private fun getMobileNumberProperties(): MobileNumberPropertiesRequestModel {

        return MobileNumberPropertiesRequestModel(
            categories = getActualSelectedCategoryList(),
            prefix = selectedPrefix?.stringValue ?: "",
            mask = selectedMask
        )
    }

    // No selected category means all categories are requested
    private fun getActualSelectedCategoryList() = if (selectedCategories.isEmpty()) {

        // If numbers are requested before the category list arrives, this list is still empty.
        allCategories

    } else {

        selectedCategories.toList()
    }

    fun onPhoneNumberSelected(phoneNumberPrice: Int) {

        mobileNumberSaleAnalytics.onPhoneNumberSelected(phoneNumberPrice = phoneNumberPrice)
    }

    private fun onError(throwable: Throwable) {

        _viewState.postValue(ViewState.Error(throwable = throwable))
    }
}
