/*
 * Loads search results page by page from the product repository and publishes them as LiveData. A
 * new query or a refresh resets paging and increments requestId. Each request captures that id
 * when it launches and drops its result or error if a newer request has started since. Successful
 * pages accumulate in a set and advance offset by LIMIT. onLoadMore does not check isLoading() or
 * hadLoadedAllItems() itself; callers read those two to decide when to call it.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

class ProductSearchViewModel(
  private val eshopProductRepository: EshopProductRepository,
  private val eshopAnalytics: EshopAnalytics,
) : ViewModel() {

  private var isLoading = false
  /**
   * Generation counter. A response is applied only if its captured value still equals this one.
   */
  private var requestId = 0
  private var offset = 0
  private var total = 0

  private val _viewState = MutableLiveData<ViewState<ProductSearchViewState>>()
  val viewState: LiveData<ViewState<ProductSearchViewState>> = _viewState

  private var selectedProductType = ProductSortTypes.RECENT_FIRST

  private var queryString = ""

  private val productList = mutableSetOf<ProductData>()

  fun onProductSearchPageLaunched(productSortType: ProductSortTypes) {
    selectedProductType = productSortType
  }

  fun onSearchProduct(query: String) {
    // Empty queries are not reported to analytics, but they still reset and reload the list.
    if (query.isNotEmpty()) eshopAnalytics.onSearchQueryEntered(query)
    queryString = query
    onRefresh()
  }

  fun isLoading() = isLoading

  fun onLoadMore() {
    getProductList()
  }

  /**
   * Compares the reported total with the number of distinct products held. Example: with a total
   * of 45 and pages of 20, the count held goes 20, 40, then 45, so this is true only after the
   * third page. Before any response, total and size are both 0, so this is true.
   */
  fun hadLoadedAllItems(): Boolean = total == productList.size

  fun onRefresh() {
    requestId++
    total = 0
    offset = 0
    productList.clear()
    getProductList()
  }

  private fun getProductList() {
    isLoading = true
    val currentRequestId = requestId
    viewModelScope.launchSafe(
      onError = { if (currentRequestId == requestId) onError(it) }
    ) {
      val productListData = eshopProductRepository.getProductList(
        productPropertiesRequestModel = createProductProperties()
      )
      if (currentRequestId == requestId) onProductListFetched(productListData)
    }
  }

  private fun onError(throwable: Throwable) {
    isLoading = false
    _viewState.postValue(ViewState.Error(throwable))
  }

  private fun onProductListFetched(productListData: ProductListData) {
    isLoading = false
    // Advances by the full LIMIT even when fewer products came back.
    offset += LIMIT
    // A null total keeps the previous value, which is 0 right after a refresh.
    this.total = productListData.total ?: total
    productList.addAll(productListData.products.orEmpty())
    val productSearchViewState = if (productList.isEmpty()) {
      ProductSearchViewState.NoProductsFound
    } else {
      ProductSearchViewState.ProductListChanged(
        productList.toList(),
        total
      )
    }
    _viewState.postValue(ViewState.Data(productSearchViewState))
  }

  private fun createProductProperties(): ProductPropertiesRequestModel =
    ProductPropertiesRequestModel(
      offset = offset,
      orderBy = selectedProductType.orderBy,
      orderType = selectedProductType.orderType,
      search_query = queryString,
      limit = LIMIT
    )

  companion object {
    private const val LIMIT = 20
  }
}
