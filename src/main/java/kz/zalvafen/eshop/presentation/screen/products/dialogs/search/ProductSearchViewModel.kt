/*
 * Runs a product search screen: user actions come in through action, each one updates the UI state
 * and most then call getProducts to fetch one page of results from the product repository. Every
 * fetch sends the query, sort and offset currently in state. When the response arrives,
 * onProductListFetched appends it to the list if a load-more was in progress, and replaces the
 * list otherwise. It then advances the offset by one page. If any fetched product has a gift, a
 * gift icon URL is loaded from the contents repository, cached in giftIcon, and copied onto the
 * gift products. Failures go to onError, which restores content state and emits an error snackbar
 * effect.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.analytics.devices.CatalogAnalytics
import kz.zalvafen.eshop.presentation.mapper.ProductDataDvoMapper
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType

internal class ProductSearchViewModel(
    private val launcher: ProductSearchLauncher,
    private val eshopProductRepository: EshopProductRepository,
    private val eshopContentsRepository: EshopContentsRepository,
    private val catalogAnalytics: CatalogAnalytics,
    private val productDataDvoMapper: ProductDataDvoMapper,
) : ReplyViewModel<ProductSearchAction, ProductSearchUiState, ProductSearchEffect>(ProductSearchUiState()) {

    /**
     * Caches the last gift icon URL across loadGiftIcon coroutines so later pages can reuse it
     * without another request; it is cleared to null when that request fails.
     */
    private val giftIcon = AtomicReference<String?>(null)

    init {
        // The query and sort type passed in by the launcher seed the state before the first fetch,
        // so the first request uses them.
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading,
                    query = launcher.searchQuery,
                    sortType = launcher.sortType,
                ),
            )
            getProducts()
        }
    }

    override fun action(action: ProductSearchAction) {
        when (action) {
            is ProductSearchAction.OnProductClicked -> onProductClicked(action.productId)
            is ProductSearchAction.OnSearchQueryChanged -> onSearchQueryChanged(action.query)
            is ProductSearchAction.OnClearSearchQueryClicked -> onClearSearchQueryClicked()
            is ProductSearchAction.OnLoadMore -> onLoadMore()
            is ProductSearchAction.OnRefresh -> onRefresh()
            is ProductSearchAction.OnBackButtonClicked -> onBackButtonClicked()
        }
    }

    private fun onProductClicked(productId: Int) {
        // The lambda parameter named launcher shadows the field, but brand is read from the field
        // before the new launcher exists.
        ProductDetailsLauncher(
            productId = productId,
            brand = launcher.brand,
        ).also { launcher ->
            setEffectSafely(ProductSearchEffect.OpenProductDetails(launcher))
        }
    }

    private fun onSearchQueryChanged(query: String) {
        // Analytics are recorded only for non-empty queries, so clearing the text by typing is not
        // logged.
        if (query.isNotEmpty()) {
            catalogAnalytics.onSearchQueryEntered(query)
        }
        // The offset reset and isLoading = false make the next result replace the list instead of
        // appending to it.
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                query = query,
                totalCount = DEFAULT_TOTAL_COUNT,
                offset = 0,
                isLoading = false,
            ),
        )
        getProducts()
    }

    private fun onClearSearchQueryClicked() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                query = String.empty,
                totalCount = DEFAULT_TOTAL_COUNT,
                offset = 0,
                isLoading = false,
            ),
        )
        getProducts()
    }

    private fun onLoadMore() {
        // Once everything is loaded, no request is made and isLoading stays false.
        if (uiState.value.hasLoadedAll) return
        // isLoading = true tells onProductListFetched to append the new page to the existing
        // products.
        setState(
            uiState.value.copy(
                isLoading = true,
            ),
        )
        getProducts()
    }

    private fun onRefresh() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                totalCount = DEFAULT_TOTAL_COUNT,
                offset = 0,
                isLoading = false,
                isRefreshing = true,
            ),
        )
        getProducts()
    }

    private fun onBackButtonClicked() {
        setEffectSafely(ProductSearchEffect.Close)
    }

    private fun getProducts() {
        viewModelScope.launchSafe(
            onError = ::onError,
        ) {
            // The query and offset are captured before the suspend call so that a newer search or
            // refresh started meanwhile can be detected. For example, if the user types "a" and
            // then "ab", and the response for "a" arrives after the change, "a" != "ab" and that
            // response is discarded.
            val requestedQuery = uiState.value.query
            val requestedOffset = uiState.value.offset
            val productListData = eshopProductRepository.getProductList(createProductProperties())
            // A response for a query or offset that is no longer current is dropped.
            if (requestedQuery != uiState.value.query || requestedOffset != uiState.value.offset) {
                return@launchSafe
            }
            // A null product list is treated as an empty page, which still moves the offset
            // forward.
            val products = productListData.products ?: emptyList()
            val fetchedProducts = products.map(productDataDvoMapper::map)

            onProductListFetched(productListData, fetchedProducts)
        }
    }

    private fun createProductProperties(): ProductPropertiesRequestModel {
        val sortType = uiState.value.sortType
        // For RECENT_FIRST, orderBy and orderType are sent as null, and they are also null when no
        // sort type is set.
        val isRecentFirst = sortType == ProductSortType.RECENT_FIRST

        return ProductPropertiesRequestModel(
            orderBy = sortType?.orderBy?.takeIf { !isRecentFirst },
            orderType = sortType?.orderType?.takeIf { !isRecentFirst },
            query = uiState.value.query,
            offset = uiState.value.offset,
            limit = LIMIT,
        )
    }

    private fun loadGiftIcon(isOnRefresh: Boolean) {
        viewModelScope.launchSafe(
            onError = {
                giftIcon.set(null)
            },
        ) {
            // The cached icon is reused unless refreshing or not loaded yet
            val giftIconValue = giftIcon.get().takeIf { !isOnRefresh && !it.isNullOrEmpty() }
                ?: eshopContentsRepository.getProductGiftIconUrl().also {
                    giftIcon.set(it)
                }

            setState(
                uiState.value.copy(
                    products = uiState.value.products.map { product ->
                        product.takeIf { it.hasGift }?.copy(gift = giftIconValue) ?: product
                    }.immutableListOf(),
                ),
            )
        }
    }

    private fun onProductListFetched(
        productListData: ProductListData,
        fetchedProducts: List<ProductDataDvo>,
    ) {
        // Read before the state update below resets isRefreshing, so loadGiftIcon still knows this
        // was a refresh.
        val isOnRefresh = uiState.value.isRefreshing
        val products = if (uiState.value.isLoading) {
            uiState.value.products + fetchedProducts
        } else {
            fetchedProducts
        }

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                products = products.immutableListOf(),
                totalCount = productListData.total ?: DEFAULT_TOTAL_COUNT,
                offset = uiState.value.offset + LIMIT,
                isLoading = false,
                isRefreshing = false,
            ),
        )

        if (fetchedProducts.any(ProductDataDvo::hasGift)) {
            loadGiftIcon(isOnRefresh)
        }
    }

    /**
     * isLoading and isRefreshing are reset and the content state is shown. The other state fields
     * keep their values.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                isLoading = false,
                isRefreshing = false,
            ),
        )

        // The throwable's own message is shown when it has one. Otherwise, the generic warning
        // string resource is used.
        setEffectSafely(
            ProductSearchEffect.ShowSnackbar(
                message = throwable.message?.let(ResourceText::String)
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error,
            ),
        )
    }

    companion object {

        /**
         * Used when state is reset before a new search or refresh, and when the response has no
         * total.
         */
        private const val DEFAULT_TOTAL_COUNT = 0
        /**
         * Page size: it is sent as the request limit and is also the step by which the offset
         * grows after each page.
         */
        private const val LIMIT = 20
    }
}
