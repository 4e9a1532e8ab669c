/*
 * Keeps the catalogue screen's filters (prefix, mask, selected categories), loads categories and
 * phone numbers from the repository, and posts results and errors into one ViewState LiveData.
 * onMobileNumbersCatalogueLaunched must run first: it sets the prefix and fetches categories, and
 * their arrival triggers the first number request. After that, each change to prefix, mask or
 * category selection stores the new filter and starts a fresh number request built from the
 * current filter state.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCatalogueRepository
import kz.zalvafen.eshop.presentation.analytics.MobileNumberSaleAnalytics

internal class MobileNumbersCatalogueViewModel(
    private val mobileNumbersCatalogueRepository: EshopMobileNumbersCatalogueRepository,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics
) : ViewModel() {

    private var selectedMask: String? = null

    private var selectedPrefix: MobileNumberPrefix? = null

    private val _viewState = MutableLiveData<ViewState<MobileNumbersCatalogueViewState>>()
    val viewState: LiveData<ViewState<MobileNumbersCatalogueViewState>> = _viewState

    /**
     * Set of chosen categories; an empty set means every fetched category is requested.
     */
    private val selectedCategories = mutableSetOf<CategoryData>()

    private var allCategories = listOf<CategoryData>()

    /**
     * Counter stamping each number request so stale responses can be recognised and dropped.
     */
    private val mobileNumberRequestId = AtomicInteger()

    fun onMobileNumbersCatalogueLaunched(
        initialPrefix: MobileNumberPrefix
    ) {
        selectedPrefix = initialPrefix

        getCategoryList()
    }

    fun onSelectedPrefixChanged(
        selectedPrefix: MobileNumberPrefix
    ) {
        this.selectedPrefix = selectedPrefix

        getMobileNumberList()
    }

    fun onMaskChanged(mask: String) {
        selectedMask = mask

        mobileNumberSaleAnalytics.onSearchQueryEntered(mask)

        getMobileNumberList()
    }

    fun onPhoneNumberSelected(phoneNumberPrice: Int) {
        mobileNumberSaleAnalytics.onPhoneNumberSelected(phoneNumberPrice)
    }

    /**
     * Clears the selection without starting a request, so the shown list stays as is until the
     * next filter change, which then requests all categories.
     */
    fun onClearSelectedCategories() {
        selectedCategories.clear()
    }

    fun onCategorySelected(categoryData: CategoryData) {
        mobileNumberSaleAnalytics.onCategoryClicked(categoryData.price)
        // Selecting a category that is already selected removes it, so repeated taps toggle.
        if (categoryData in selectedCategories) {
            selectedCategories.remove(categoryData)
        } else {
            selectedCategories.add(categoryData)
        }

        getMobileNumberList()
    }

    private fun getCategoryList() {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            val categoryList = mobileNumbersCatalogueRepository.getCategoryList()

            onCategoryListFetched(categoryList)
        }
    }

    /**
     * allCategories must be stored before the number request below, because an empty selection
     * falls back to it; until it is set, that fallback is an empty list.
     */
    private fun onCategoryListFetched(list: List<CategoryData>) {
        allCategories = list
        _viewState.postValue(
            ViewState.Data(
                MobileNumbersCatalogueViewState.CategoryListFetched(
                    list
                )
            )
        )

        getMobileNumberList()
    }

    /**
     * Each call starts its own request; earlier requests are not cancelled, but only the result
     * of the latest request is posted.
     */
    private fun getMobileNumberList() {
        val requestId = mobileNumberRequestId.incrementAndGet()
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // Filters are read inside the launched block, so the request uses the filter values
            // current when it runs.
            val mobileNumberList = mobileNumbersCatalogueRepository.getMobileNumberListByPrefix(
                getMobileNumberProperties()
            )

            // Example: requests with ids 1 and 2 overlap; if 1 finishes after 2, the counter
            // already reads 2, so list 1 is discarded.
            if (requestId == mobileNumberRequestId.get()) {
                onMobileNumberListFetched(mobileNumberList)
            }
        }
    }

    private fun onMobileNumberListFetched(list: List<MobileNumberData>) {
        // The mask is read when the list is posted and sent along with it.
        _viewState.postValue(
            ViewState.Data(
                MobileNumbersCatalogueViewState.MobileNumberListFetched(
                    list,
                    selectedMask
                )
            )
        )
    }

    // With no category selected, all categories are requested.
    private fun getActualSelectedCategoryList(): List<CategoryData> {
        return if (selectedCategories.isEmpty()) {
            allCategories
        } else selectedCategories.toList()
    }

    private fun onError(throwable: Throwable) {
        // A failure in either the category or the number fetch replaces the view state with this
        // error.
        _viewState.postValue(
            ViewState.Error(
                throwable
            )
        )
    }

    private fun getMobileNumberProperties() = MobileNumberPropertiesRequestModel(
        categories = getActualSelectedCategoryList(),
        prefix = selectedPrefix?.stringValue ?: "",
        mask = selectedMask
    )
}
