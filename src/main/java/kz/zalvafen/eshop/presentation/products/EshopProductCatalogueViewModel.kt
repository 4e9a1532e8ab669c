/*
 * Drives a paginated product catalogue screen. On creation it fetches the page template and then
 * checks the selected city; with a city set it loads brands and the first product page, then
 * handles any pending shop deeplink. Sort, filter and brand changes reset paging and reload, while
 * onLoadMore appends the next page of LIMIT items. Every reset bumps requestGeneration, and
 * responses from older requests are dropped. Screen updates go out through viewState as one-shot
 * Event-wrapped states.
 */
package kz.zalvafen.eshop.presentation.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.analytics.ProductAnalyticsData
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.models.content.ShopMainPageTemplate
import kz.zalvafen.eshop.domain.repository.EshopMainPageRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

class EshopProductCatalogueViewModel(
    private val eshopProductRepository: EshopProductRepository,
    private val eshopMainPageRepository: EshopMainPageRepository,
    private val eshopAnalytics: EshopAnalytics,
    private val productAnalyticsData: ProductAnalyticsData,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
) : ViewModel() {
    /**
     * Stays false until onCitySelected runs, so onRefresh does nothing before the first real load.
     */
    private var canRefresh = false

    /**
     * Set true when a page request starts and cleared when that page is applied or fails. A
     * dropped stale response leaves it true until the newer request finishes.
     */
    var isLoading: Boolean = false
        private set
    /**
     * Advances by LIMIT after each accepted page, so after two pages the next request asks for
     * offset 40.
     */
    private var offset: Int = 0
    private var total: Int = 0
    /**
     * Each request captures this value and applies its result or error only if the value is
     * unchanged. Example: a request captures 3, the sort changes to 4, and that request's response
     * is ignored.
     */
    private var requestGeneration: Int = 0

    private val _viewState = MutableLiveData<Event<ViewState<EshopProductCataloguePageViewState>>>()
    val viewState: LiveData<Event<ViewState<EshopProductCataloguePageViewState>>> = _viewState

    /**
     * DEFAULT_ID in the brand or storage field means no filter; createProductProperties sends it
     * as null.
     */
    private var selectedProductType: ProductSortTypes = ProductSortTypes.RECENT_FIRST
    private var selectedBrandId: Int = DEFAULT_ID
    private var selectedStorageId: Int = DEFAULT_ID

    private val currentBrandList: MutableList<BrandData> = mutableListOf()
    /**
     * Keeps products in arrival order and drops any product equal to one already held.
     */
    private val productList = LinkedHashSet<ProductData>()

    /**
     * Fallback used when fetching the template fails.
     */
    private var pageTemplate = ShopMainPageTemplate(false, true, true)

    init {
        getPageTemplate()
        initAnalyticsEvent()
    }

    fun onSelectedProductSortTypeChanged(sortType: ProductSortTypes) {
        eshopAnalytics.onSortApplied(sortType.name)
        selectedProductType = sortType
        loadProducts()
    }

    /**
     * Replaces both filters together, overwriting any brand set through onBrandChanged.
     */
    fun onSelectedFiltersChanged(selectedBrandId: Int, selectedStorageId: Int) {
        this.selectedBrandId = selectedBrandId
        this.selectedStorageId = selectedStorageId
        loadProducts()
    }

    fun onBrandChanged(brand: BrandData) {
        eshopAnalytics.onBrandSelected(brand.name)
        selectedBrandId = brand.id
        loadProducts()
    }

    fun onOpenProductSortDialog() {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    EshopProductCataloguePageViewState.OpenProductSortDialog(
                        selectedProductSortType = selectedProductType,
                    ),
                ),
            ),
        )
    }

    fun onOpenProductSearchDialog(searchQuery: String = String.empty) {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    EshopProductCataloguePageViewState.OpenProductSearchDialog(
                        sortType = selectedProductType,
                        searchQuery = searchQuery,
                    ),
                ),
            ),
        )
    }

    fun onOpenProductFilterDialog() {
        eshopAnalytics.onFilterButtonClicked()
        _viewState.postValue(
            Event(
                ViewState.Data(
                    EshopProductCataloguePageViewState.OpenProductFilterDialog(
                        selectedBrandId = selectedBrandId,
                        selectedStorageId = selectedStorageId,
                    ),
                ),
            ),
        )
    }

    /**
     * Only records the brand name for analytics. If the product or its brand is not found, the
     * recorded name is blank.
     */
    fun onProductDetailsSelected(id: Int) {
        val selectedProduct = productList.find {
            it.id == id
        }
        val selectedBrand = currentBrandList.find { it.id == selectedProduct?.brandId }
        productAnalyticsData.brandName = selectedBrand?.name.orEmpty()
    }

    /**
     * Reached from onPageTemplateLoaded. Brands and products load in separate coroutines, so their
     * results can arrive in either order.
     */
    fun onCitySelected() {
        canRefresh = true
        getBrandList()
        loadProducts()
        onCheckDeeplink()
    }

    /**
     * Before any response, total and size are both 0, so this returns true.
     */
    fun hadLoadedAllItems(): Boolean = total == productList.size

    /**
     * Fetches the page at the current offset and keeps the current sort and filters.
     */
    fun onLoadMore() {
        getProductList()
    }

    fun onRefresh() {
        if (!canRefresh) {
            return
        }
        loadProducts()
    }

    /**
     * The generation bump comes before the clear, so an in-flight response for the old settings
     * cannot append to the emptied list.
     */
    private fun loadProducts() {
        total = 0
        offset = 0
        requestGeneration++
        onLoading()
        productList.clear()
        getProductList()
    }

    /**
     * For SHOW_5G it waits, clears the deeplink so it fires only once, and then opens search with
     * the preset query. A null deeplink does nothing.
     */
    private fun onCheckDeeplink() {
        when (eshopDeeplinkProvider.shopDeepLink) {
            EshopDeeplinkProvider.ShopDeeplinkAction.SHOW_5G -> {
                viewModelScope.launch {
                    // Give the screen a moment before opening the search dialog
                    delay(DELAY_IN_MILLISECOND)
                    eshopDeeplinkProvider.resetDeeplink()
                    onOpenProductSearchDialog(SHOW_5G_SEARCH_QUERY)
                }
            }
            null -> return
        }
    }

    /**
     * The error path still calls onPageTemplateLoaded, so the screen goes on with the default
     * template.
     */
    private fun getPageTemplate() {
        viewModelScope.launchSafe(
            onError = {
                onPageTemplateLoaded()
            },
        ) {
            pageTemplate = eshopMainPageRepository.getShopMainPageTemplate()
            onPageTemplateLoaded()
        }
    }

    private fun onPageTemplateLoaded() {
        // An empty city name shows the city prompt. Otherwise loading starts.
        if (eshopMainPageRepository.getSelectedCityName().isEmpty()) {
            _viewState.postValue(Event(ViewState.Data(EshopProductCataloguePageViewState.CityDoesNotSelected)))
        } else {
            onCitySelected()
        }
    }

    private fun getProductList() {
        isLoading = true
        // Captured before launching so that both the success path and the error path can compare
        // it against later resets.
        val generation = requestGeneration
        viewModelScope.launchSafe(
            onError = {
                if (generation == requestGeneration) onError(it)
            },
        ) {
            val productList = eshopProductRepository.getProductList(createProductProperties())
            if (generation == requestGeneration) {
                onProductListFetched(productList)
            }
        }
    }

    private fun onProductListFetched(productListData: ProductListData) {
        isLoading = false
        // Grows by LIMIT even when fewer items come back. Example: at offset 20 a page brings 12
        // of total 32, offset becomes 40 and the list holds 32, so hadLoadedAllItems is true.
        offset += LIMIT

        // A null total keeps the previous value.
        productListData.total?.let { total = it }
        productList.addAll(productListData.products.orEmpty())
        val viewState = if (productList.isEmpty()) {
            EshopProductCataloguePageViewState.NoProductsFound(
                pageTemplate = pageTemplate,
            )
        } else {
            EshopProductCataloguePageViewState.ProductListFetched(
                list = productList.toList(),
                totalCount = total,
                pageTemplate = pageTemplate,
            )
        }

        _viewState.postValue(
            Event(
                ViewState.Data(
                    viewState,
                ),
            ),
        )
    }

    private fun getBrandList() {
        viewModelScope.launchSafe(
            onError = {
                onBrandListError(it)
            },
        ) {
            onBrandListFetched(eshopProductRepository.getBrandList())
        }
    }

    /**
     * Posts the error but restores isLoading, so a product page still in flight keeps counting as
     * loading.
     */
    private fun onBrandListError(throwable: Throwable) {
        val wasLoading = isLoading
        onError(throwable)
        isLoading = wasLoading
    }

    private fun onBrandListFetched(brandList: List<BrandData>) {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    EshopProductCataloguePageViewState.BrandListFetched(
                        list = brandList,
                    ),
                ),
            ),
        )
        currentBrandList.addAll(brandList)
    }

    private fun onLoading() {
        _viewState.postValue(
            Event(
                ViewState.Loading(
                    loadingType = LoadingType.Progress,
                ),
            ),
        )
    }

    private fun onError(throwable: Throwable) {
        isLoading = false
        _viewState.postValue(
            Event(
                ViewState.Error(
                    throwable = throwable,
                ),
            ),
        )
    }

    /**
     * Builds the request from the current sort, filters and offset, with a page size of LIMIT.
     */
    private fun createProductProperties(): ProductPropertiesRequestModel {
        return ProductPropertiesRequestModel(
            sort = selectedProductType.orderBy,
            order = selectedProductType.orderType,
            brand = selectedBrandId.takeIf { it != DEFAULT_ID },
            capacity = selectedStorageId.takeIf { it != DEFAULT_ID },
            offset = offset,
            limit = LIMIT,
        )
    }

    private fun initAnalyticsEvent() =
        eshopAnalytics.onCatalogPageOpened()

    companion object {
        // Public so that screens and dialogs can pass the no-selection value.
        const val DEFAULT_ID = -1

        // Page size used both for the request and for advancing offset.
        private const val LIMIT = 20
    }
}

/**
 * Wait before a deeplink opens the search dialog.
 */
private const val DELAY_IN_MILLISECOND = 500L

/**
 * Query prefilled in the search dialog for the SHOW_5G deeplink.
 */
private const val SHOW_5G_SEARCH_QUERY = "5g"
