/*
 * Drives the shop catalogue screen. On creation it fetches categories, the selected city name and
 * banners, then either loads products for that city or opens city selection. UI actions enter
 * through action(), which updates state through setState copies and emits one-off effects for
 * navigation. Results from the sort, filter and city screens come back the same way. Products are
 * paged in steps of LIMIT: loadProducts resets paging, and getProductList fetches the page at the
 * current offset while cancelling any fetch still running. A pending deeplink is read from
 * EshopDeeplinkProvider after a city is set and cleared once it is handled.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kz.zalvafen.communications.banners.api.domain.model.Banner as CommunicationBanner
import kz.zalvafen.communications.banners.api.domain.repository.BannersRepository
import kz.zalvafen.content.api.domain.model.SupportContactsType
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.analytics.ProductAnalyticsData
import kz.zalvafen.eshop.presentation.analytics.devices.CatalogAnalytics
import kz.zalvafen.eshop.presentation.deeplink.DeeplinkAction
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.eshop.presentation.mapper.ProductDataDvoMapper
import kz.zalvafen.eshop.presentation.mapper.SupportContactDvoMapper
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigationResult
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSortNavigationResult
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchLauncher
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortType
import kz.zalvafen.libraries.common.presentation.extension.shouldOpenInWebview


private const val WEB = "WEB"
private const val PLATFORM = "platform"
private const val SCREEN = "screen"
private const val SCREEN_VALUE = "main_eshop"

private const val DEEPLINK = "DEEPLINK"
private const val SHOW_5G_SEARCH_QUERY = "5g"


/**
 * Authorization is read only once, into the initial state, and this class does not update it
 * later.
 */
internal class EshopProductCatalogueViewModel(
    private val eshopProductRepository: EshopProductRepository,
    private val eshopCityRepository: EshopCityRepository,
    private val eshopContentsRepository: EshopContentsRepository,
    private val catalogAnalytics: CatalogAnalytics,
    private val productAnalyticsData: ProductAnalyticsData,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val bannersRepository: BannersRepository,
    private val deeplinksRepository: DeeplinkRepository,
    private val supportContactDvoMapper: SupportContactDvoMapper,
    userSessionRepository: UserSessionRepository,
    private val productDataDvoMapper: ProductDataDvoMapper,
) : ReplyViewModel<EshopProductCatalogueAction, EshopProductCatalogueUiState, EshopProductCatalogueEffect>(
    EshopProductCatalogueUiState(
        isUserAuthorized = userSessionRepository.isUserAuthorized(),
    ),
) {

    companion object {
        /**
         * Sent as the page size of each request, and also the amount the offset grows per received
         * page, even when the page holds fewer items.
         */
        private const val LIMIT = 20
    }

    /**
     * Holds the running product fetch so the next call to getProductList can cancel it; only
     * getProductList writes it.
     */
    private var loadProductsJob: Job? = null
    /**
     * Caches the gift icon URL between product loads. It is cleared when a refresh reloads
     * products and when fetching the icon fails.
     */
    private val giftIcon = AtomicReference<String?>(null)

    /**
     * Starts the first data load as soon as the view model is created, before any action arrives.
     */
    init {
        loadData()
        initAnalyticsEvent()
    }

    override fun action(action: EshopProductCatalogueAction) {
        when (action) {
            is EshopProductCatalogueAction.OnRefresh -> onRefreshed()
            is EshopProductCatalogueAction.OnLoadMore -> onLoadMore()
            is EshopProductCatalogueAction.OnClose -> onClose()
            is EshopProductCatalogueAction.OnCategoryChanged -> onCategoryChanged(action.category)
            is EshopProductCatalogueAction.OnOpenSearchScreen -> onOpenProductSearchDialog()
            is EshopProductCatalogueAction.OnOpenSortScreen -> onOpenSortScreen()
            is EshopProductCatalogueAction.OnOpenFiltersScreen -> onOpenFiltersScreen()
            is EshopProductCatalogueAction.OnOpenProductDetails -> onProductDetailsSelected(action.productId)
            is EshopProductCatalogueAction.OnOpenSelectCityScreen -> onOpenSelectCityScreen()
            is EshopProductCatalogueAction.OnInterceptionNavigationResult -> onNavigationResult(action.result)
            is EshopProductCatalogueAction.OnSupportContactsClicked -> onSupportContactsClicked()
            is EshopProductCatalogueAction.OnBannerClicked -> onBannerClicked(action.banner)
            EshopProductCatalogueAction.OnOpenOrdersScreen -> onOpenOrdersScreen()
        }
    }

    private fun onBannerClicked(banner: Banner) {
        // Matches on the enum constant's name; banners of any other action type, including
        // UNKNOWN, are ignored.
        when (banner.actionType.name) {
            "DEEPLINK" -> onOpenDeeplink(banner.action)
            "WEB" -> onOpenWebView(banner.action)
        }
    }

    /**
     * Resolves the link, stores it as the pending deeplink and handles it at once, then reloads
     * products from the first page. For a category deeplink, onShowCategory has already started a
     * load, and this second loadProducts call cancels it and starts again with the same filters.
     */
    private fun onOpenDeeplink(link: String) {
        viewModelScope.launchSafe {
            val url = deeplinksRepository.getLongUrl(link)
            eshopDeeplinkProvider.setDeepLink(url)
            onCheckDeeplink()
            loadProducts()
        }
    }

    private fun onOpenWebView(url: String) {
        // Links accepted by shouldOpenInWebview open inside the app; all others are handed off as
        // an external link effect.
        if (url.shouldOpenInWebview()) {
            val launcher = InfoWebViewLauncher(url)
            val effect = EshopProductCatalogueEffect.OpenWebView(launcher)
            setEffectSafely(effect)
        } else {
            val effect = EshopProductCatalogueEffect.OpenExternalWebView(url)
            setEffectSafely(effect)
        }
    }

    /**
     * Results arrive untyped from other screens and are told apart by type; any other type is
     * ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is ProductSortNavigationResult -> onSelectedProductSortTypeChanged(result.sortType)
            is SelectCityNavigationResult -> onCitySelected(result.cityName)
            is ProductFilterNavigationResult -> onSelectedFiltersChanged(result)
        }
    }

    private fun onSelectedProductSortTypeChanged(sortType: ProductSortType) {
        catalogAnalytics.onSortApplied(
            sortTypeName = sortType.name
        )
        setState(
            uiState.value.copy(
                selectedProductType = sortType,
            )
        )
        loadProducts()
    }

    /**
     * All three filter ids are replaced together, so a null from the filter screen clears that
     * filter. Paging then restarts from the first page.
     */
    private fun onSelectedFiltersChanged(result: ProductFilterNavigationResult) {
        val currentState = uiState.value
        val selectedBrandId = result.selectedBrandId
        val selectedStorageId = result.selectedStorageId
        val selectedCategoryId = result.selectedCategoryId
        val newState = currentState.copy(
            selectedBrandId = selectedBrandId,
            selectedCategoryId = selectedCategoryId,
            selectedStorageId = selectedStorageId,
        )
        setState(newState)
        loadProducts()
    }

    /**
     * Refresh is ignored until a city is known, matching loadData, which loads no products without
     * a city.
     */
    private fun onRefreshed() {
        val cityName = uiState.value.selectedCity
        if (cityName.isEmpty()) {
            return
        }
        // isRefreshing is set here so that loadProducts clears the cached gift icon before it
        // resets the flag.
        val state = uiState.value.copy(
            lce = LCEState.Loading,
            isRefreshing = true,
        )
        setState(state)
        loadProducts()
    }

    /**
     * A null category clears the category filter. Analytics is logged only for a non-null category
     * and passes its name as the brand name.
     */
    private fun onCategoryChanged(category: CategoryMain?) {
        category?.let {
            catalogAnalytics.onBrandSelected(
                brandName = it.name
            )
        }
        val uiState = uiState.value.copy(
            selectedCategoryId = category?.id,
        )
        setState(uiState)
        loadProducts()
    }

    /**
     * The default empty query opens a blank search; deeplink handling passes its own query.
     */
    private fun onOpenProductSearchDialog(searchQuery: String = String.getEmpty()) {
        val productType = uiState.value.selectedProductType
        val brand = getSelectedBrand()
        val launcher = ProductSearchLauncher(
            sortType = productType,
            searchQuery = searchQuery,
            brand = brand,
        )
        val effect = EshopProductCatalogueEffect.OpenProductSearchDialog(launcher)
        setEffectSafely(effect)
    }

    private fun onOpenSortScreen() {
        val productSortType = uiState.value.selectedProductType
        // Sort, filter and city screens all use this same result key, and onNavigationResult tells
        // their results apart by type.
        val launcher = ProductSortLauncher(
            selectedSortType = productSortType,
            navigationResultKey = "EshopProductCatalogueFragmentKey",
        )
        val effect = EshopProductCatalogueEffect.OpenProductSortDialog(launcher)
        setEffectSafely(effect)
    }

    private fun onOpenFiltersScreen() {
        val launcher = ProductFilterLauncher(
            selectedBrandId = uiState.value.selectedBrandId,
            selectedStorageId = uiState.value.selectedStorageId,
            selectedCategoryId = uiState.value.selectedCategoryId,
            navigationResultKey = "EshopProductCatalogueFragmentKey"
        )
        val effect = EshopProductCatalogueEffect.OpenProductFilterDialog(launcher)
        setEffectSafely(effect)
    }

    /**
     * A null id is ignored. The analytics brand name comes from the category whose id equals the
     * product's brandId, or is empty when none matches.
     */
    private fun onProductDetailsSelected(id: Int?) {
        id ?: return
        val product = uiState.value.products.find {
            it.id == id
        }
        val brand = uiState.value.categories.find {
            it.id == product?.brandId
        }
        productAnalyticsData.brandName = brand?.name.orEmpty()
        openProductDetailsPage(id)
    }

    private fun openProductDetailsPage(productId: Int) {
        // The brand passed on is the name of the currently selected category, not one looked up
        // from the product.
        val brand = getSelectedBrand()
        val launcher = ProductDetailsLauncher(
            productId = productId,
            brand = brand
        )
        val effect = EshopProductCatalogueEffect.OpenProductDetailsPage(launcher)
        setEffectSafely(effect)
    }

    private fun onSupportContactsClicked() {
        catalogAnalytics.onSupportContactsClicked()
        // Failures here show a snackbar and leave the screen state as it is, unlike loading
        // errors.
        viewModelScope.launchSafe(onError = ::showErrorSnackbar) {
            val contactTypes = SupportContactsType.SHOP
            val supportContactInfo = eshopContentsRepository.getSupportContactInfo(contactTypes)
            val mappedContacts = supportContactInfo.map(supportContactDvoMapper::map)
            val launcher = SupportContactsLauncher(supportContacts = mappedContacts)
            val effect = EshopProductCatalogueEffect.OpenSupportContacts(launcher)
            setEffect(effect)
        }
    }

    private fun onOpenOrdersScreen() {
        val effect = EshopProductCatalogueEffect.OpenOrdersScreen
        setEffectSafely(effect)
    }

    private fun onOpenSelectCityScreen() {
        catalogAnalytics.onCityClicked()
        openSelectCityDialog()
    }

    private fun openSelectCityDialog() {
        val launcher = SelectCityLauncher(
            isShop = true,
            navigationResultKey = "EshopProductCatalogueFragmentKey"
        )
        val effect = EshopProductCatalogueEffect.OpenSelectCityDialog(launcher)
        setEffectSafely(effect)
    }

    /**
     * Products start loading before the pending deeplink is checked. A category deeplink then
     * calls loadProducts again, which cancels this fetch and replaces it.
     */
    private fun onCitySelected(cityName: String) {
        val newState = uiState.value.copy(
            selectedCity = cityName,
        )
        setState(newState)
        loadProducts()
        onCheckDeeplink()
    }

    private fun onCheckDeeplink() {
        // Each handled branch resets the deeplink so it acts only once. The catalog and
        // mobile-number actions fall into the Unit branch and remain stored.
        val action = eshopDeeplinkProvider.getDeepLink() ?: return
        when (action) {
            DeeplinkAction.ShowShop5G -> onShowProductSearch("5g")
            is DeeplinkAction.ShowProductDetails -> onShowProductDetails(action.productId)
            is DeeplinkAction.ShowProductSearch -> onShowProductSearch(action.searchQuery)
            is DeeplinkAction.ShowCatalogCategory -> {
                // A category id that is not a number becomes null, which clears the category
                // filter.
                val categoryId = action.categoryId.toIntOrNull()
                onShowCategory(categoryId)
            }
            is DeeplinkAction.ShowIphoneLending -> onOpenIphoneLending()
            DeeplinkAction.ShowCatalog,
            is DeeplinkAction.ShowMobileNumberEnterPhone,
            is DeeplinkAction.ShowMobileNumberMainPage,
            is DeeplinkAction.ShowMobileNumberOrderType,
                -> Unit
        }
    }

    private fun onShowProductSearch(searchQuery: String) {
        onOpenProductSearchDialog(
            searchQuery = searchQuery
        )
        eshopDeeplinkProvider.resetDeeplink()
    }

    private fun onShowProductDetails(productId: Int) {
        openProductDetailsPage(productId)
        eshopDeeplinkProvider.resetDeeplink()
    }

    private fun onShowCategory(categoryId: Int?) {
        val uiState = uiState.value.copy(
            selectedCategoryId = categoryId
        )
        setState(uiState)
        loadProducts()
        eshopDeeplinkProvider.resetDeeplink()
    }

    private fun onOpenIphoneLending() {
        val effect = EshopProductCatalogueEffect.OpenIphoneLending
        setEffectSafely(effect)
        eshopDeeplinkProvider.resetDeeplink()
    }

    /**
     * The three requests run one after another, because each one is awaited before the next is
     * started.
     */
    private fun loadData() {
        viewModelScope.launchSafe(onError = ::onError) {
            val request = asyncSafe {
                eshopProductRepository.getCategoryList()
            }
            val categories = request.await()
            val city = asyncSafe {
                eshopCityRepository.getSelectedCityName()
            }
            val selectedCity = city.await()
            val bannerParams = mapOf(
                "platform" to "WEB"
            )
            val screenParams = mapOf(
                "screen" to "main_eshop"
            )
            val banners = asyncSafe {
                bannersRepository.getCommunicationBanners(
                    headers = bannerParams,
                    queries = screenParams
                ).map {
                    it.toCoreBanner()
                }
            }
            val bannersList = banners.await()

            // Content is shown with categories and banners before any products arrive; products
            // load next through onCitySelected.
            val state = uiState.value.copy(
                lce = LCEState.Content,
                selectedCity = selectedCity.orEmpty(),
                categories = categories.orEmpty().immutableListOf(),
                banners = bannersList.orEmpty().immutableListOf(),
            )
            setState(state)

            // Without a city, the user is sent to city selection, and products load once its
            // result comes back through onCitySelected.
            if (!selectedCity.isNullOrEmpty()) {
                onCitySelected(selectedCity)
            } else {
                openSelectCityDialog()
            }
        }
    }

    /**
     * Skips when every product is loaded. isLoading marks this fetch as an append, and the offset
     * is kept, so the next page is fetched and added after the current products.
     */
    private fun onLoadMore() {
        if (uiState.value.hasLoadedAll) {
            return
        }
        val state = uiState.value.copy(
            isLoading = true,
        )
        setState(state)
        getProductList()
    }

    private fun onClose() {
        val effect = EshopProductCatalogueEffect.Close
        setEffectSafely(effect)
    }

    /**
     * Restarts paging at offset 0. Clearing isLoading matters because onProductListFetched would
     * otherwise append the new first page to the old list.
     */
    private fun loadProducts() {
        if (uiState.value.isRefreshing) {
            giftIcon.set(null)
        }
        val state = uiState.value.copy(
            lce = LCEState.Loading,
            isRefreshing = false,
            isLoading = false,
            total = 0,
            offset = 0,
        )
        setState(state)
        getProductList()
    }

    private fun getProductList() {
        // Any earlier fetch is cancelled first so only the newest one writes results. A reset by
        // loadProducts therefore wins over a load-more still in flight.
        loadProductsJob?.cancel()
        loadProductsJob = viewModelScope.launchSafe(onError = { throwable ->
            when (throwable) {
                // Cancellation caused by a newer fetch is not treated as an error and leaves the
                // screen out of the error state.
                !is CancellationException -> onError(throwable)
            }
        }) {
            val properties = createProductProperties()
            val result = eshopProductRepository.getProductList(properties)
            val total = result.total
            val products = result.products.orEmpty().map(productDataDvoMapper::map)
            onProductListFetched(total, products)
        }
    }

    private fun loadGiftIcon() {
        viewModelScope.launchSafe(onError = { giftIcon.set(null) }) {
            // A cached non-empty URL is reused; otherwise the URL is fetched and cached for later
            // pages.
            var iconUrl = giftIcon.get().takeIf { it.isNullOrEmpty().not() }
            if (iconUrl == null) {
                iconUrl = eshopContentsRepository.getProductGiftIconUrl()
                giftIcon.set(iconUrl)
            }

            // Reads the product list as it is after the fetch and applies the icon to every
            // product with a gift, including those from earlier pages.
            val mapped = uiState.value.products.map {
                when (it.hasGift) {
                    true -> it.copy(gift = iconUrl)
                    else -> it
                }
            }
            val newState = uiState.value.copy(
                products = mapped.immutableListOf()
            )
            setState(newState)
        }
    }

    private fun onProductListFetched(total: Int?, products: List<ProductDataDvo>) {
        // isLoading is true only during load-more, so that page is appended; any other fetch
        // replaces the list. With 20 products shown and a load-more page of 20, the list becomes
        // 40.
        val allProducts = when (uiState.value.isLoading) {
            true -> {
                (uiState.value.products + products).immutableListOf()
            }

            false -> {
                products.immutableListOf()
            }
        }
        // A null total leaves the state untouched: the fetched page is dropped and the loading
        // flags stay as they were.
        total?.let {
            // The offset grows by LIMIT, not by the page size. From 0, the first page sets it to
            // 20, and the next request asks for items starting at 20.
            val offset = uiState.value.offset + LIMIT
            val state = uiState.value.copy(
                lce = LCEState.Content,
                isLoading = false,
                total = it,
                offset = offset,
                isProductsFound = allProducts.isNotEmpty(),
                products = allProducts,
            )
            setState(state)
            // Only the new page is checked for gifts, but loadGiftIcon then updates the whole
            // list.
            val hasGift = products.any { it.hasGift }
            if (hasGift) {
                loadGiftIcon()
            }
        }
    }

    private fun createProductProperties(): ProductPropertiesRequestModel {
        // noSort is true for any sort other than RECENT_FIRST, and only then are orderBy and
        // orderType sent; for RECENT_FIRST both are null.
        val noSort = uiState.value.selectedProductType != ProductSortType.RECENT_FIRST
        return ProductPropertiesRequestModel(
            orderBy = if (noSort) uiState.value.selectedProductType.orderBy else null,
            brandId = uiState.value.selectedBrandId,
            offset = uiState.value.offset,
            categoryId = uiState.value.selectedCategoryId,
            limit = LIMIT,
            orderType = if (noSort) uiState.value.selectedProductType.orderType else null,
            storageId = uiState.value.selectedStorageId,
        )
    }

    private fun initAnalyticsEvent() {
        catalogAnalytics.onCatalogPageOpened()
    }

    /**
     * Returns the name of the category matching selectedCategoryId, or an empty string when none
     * is selected or found.
     */
    private fun getSelectedBrand(): String {
        return uiState.value.categories.find {
            it.id == uiState.value.selectedCategoryId
        }?.name.orEmpty()
    }

    /**
     * loadData uses this handler too, so a failure there replaces the whole screen with the error
     * state.
     */
    private fun onError(throwable: Throwable) {
        val state = uiState.value.copy(
            lce = LCEState.Error(throwable = throwable),
            isRefreshing = false,
        )
        setState(state)
    }

    private fun showErrorSnackbar(throwable: Throwable) {
        // Uses the throwable's message when there is one, otherwise a generic string resource.
        val effect = EshopProductCatalogueEffect.ShowSnackbar(
            message = throwable.message?.let(ResourceText::String) ?: ResourceText.Res(
                R.string.eshop_something_went_wrong_warning
            ),
            snackbarType = SnackbarType.Error,
        )
        setEffectSafely(effect)
    }

    private fun CommunicationBanner.toCoreBanner(): Banner {

        // A missing or unknown action type maps to UNKNOWN instead of throwing, so one bad banner
        // does not break the mapping of the whole list.
        val safeActionType = runCatching {
            Button.ActionType.valueOf(this.actionType.uppercase())
        }.getOrNull() ?: Button.ActionType.UNKNOWN

        return Banner(
            slug = slug,
            title = title,
            subtitle = subtitle,
            imageModel = imageModel,
            buttonTitle = buttonTitle,
            action = action,
            actionType = safeActionType,
            priority = priority,
            offerId = offerId
        )
    }
}
