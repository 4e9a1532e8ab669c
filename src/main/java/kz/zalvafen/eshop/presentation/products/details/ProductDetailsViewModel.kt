/*
 * Drives a product details screen. It loads a product by id, then loads its tariff if the product
 * names one, and reports every outcome through one LiveData of ViewState. The loaded product and
 * tariff are kept in fields, so later actions (characteristics, tariff info, selecting the
 * product) reuse them without fetching again. Selecting the product adds it to a cart under a
 * random per-instance device id, saves the product and the cart locally, and then emits
 * ProductSelected. Errors from the launched work become ViewState.Error.
 */
package kz.zalvafen.eshop.presentation.products.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.analytics.ProductAnalyticsData
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.models.cart.tariff.TariffData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.cart.mappers.TariffDetailsUiModelMapper
import kz.zalvafen.eshop.presentation.products.mappers.ProductCharacteristicGroupUiModelMapper
import kotlin.coroutines.CoroutineContext

class ProductDetailsViewModel(
    private val productRepository: EshopProductRepository,
    private val cartRepository: EshopCartRepository,
    private val productCharacteristicGroupUiModelMapper: ProductCharacteristicGroupUiModelMapper,
    private val tariffDetailsUiModelMapper: TariffDetailsUiModelMapper,
    private val contextIO: CoroutineContext = Dispatchers.IO,
    private val eshopAnalytics: EshopAnalytics,
    private val productAnalyticsData: ProductAnalyticsData
) : ViewModel() {

    /**
     * Stays null until onProductFetched runs. Before that, onProductSelected creates no cart but
     * still posts Loading and logs analytics.
     */
    private var productDetailsData: ProductDetailsData? = null
    /**
     * Stays null until a tariff is fetched. Until then, onOpenTariffDetails posts nothing but
     * still logs the click.
     */
    private var tariffDetails: TariffData? = null

    /**
     * Written only with postValue, so callbacks that run in contextIO can update it. LiveData
     * delivers only the last of several posts made before the main thread handles them.
     */
    private val _viewState = MutableLiveData<ViewState<ProductDetailsViewState>>()
    val viewState: LiveData<ViewState<ProductDetailsViewState>>
        get() = _viewState

    // Random id generated per view model, sent with the cart and stored alongside it
    private val deviceId: String = UUID.randomUUID().toString()

    /**
     * Posts Loading first. The fetched product then replaces the cached one.
     */
    fun onProductChanged(productId: Int) {
        onLoading()
        getProductDetails(productId)
    }

    fun onProductSelected() {
        onLoading()
        productDetailsData?.id?.let { createCart(it) }
        productAnalyticsData.apply {
            modelName = productDetailsData?.name.orEmpty()
            // Taken from the first storage entry only. With no storages, the text becomes "null
            // null".
            memory = "${productDetailsData?.storages?.firstOrNull()?.capacity} ${productDetailsData?.storages?.firstOrNull()?.measurement}"
        }
        eshopAnalytics.onCatalogDetailsProductSelected(productAnalyticsData)
    }

    fun onOpenProductCharacteristics() {
        // Ordered by ascending sequence before mapping. Before a product is loaded, an empty list
        // is posted.
        val productCharacteristicGroups =
            productDetailsData?.characteristicGroups.orEmpty().sortedBy { it.sequence }
                .map { productCharacteristicGroup ->
                    productCharacteristicGroupUiModelMapper.map(productCharacteristicGroup)
                }
        _viewState.postValue(
            ViewState.Data(
                ProductDetailsViewState.ProductCharacteristicsSelected(
                    productCharacteristicGroups
                )
            )
        )
    }

    fun onOpenTariffDetails() {
        tariffDetails?.let {
            _viewState.postValue(
                ViewState.Data(
                    ProductDetailsViewState.TariffDetailsSelected(
                        tariffDetailsUiModelMapper.map(it)
                    )
                )
            )
        }
        eshopAnalytics.onCatalogDetailsInfoClicked()
    }

    fun onNavigateToPhoneValidation() {
        _viewState.postValue(ViewState.Data(ProductDetailsViewState.NavigatedToPhoneValidation))
    }

    private fun getProductDetails(productId: Int) {
        // Any failure in the repository call goes to onError through launchSafe's doOnError.
        viewModelScope.launchSafe(doOnError = this::onError) {
            productRepository.getProduct(productId).let {
                onProductFetched(it)
            }
        }
    }

    private fun getTariff(selectedTariffId: Int) {
        viewModelScope.launchSafe(doOnError = this::onError) {
            cartRepository.getTariffById(selectedTariffId).let {
                onTariffFetched(it)
            }
        }
    }

    private fun createCart(productId: Int) {
        viewModelScope.launchSafe(doOnError = this::onError) {
            // The cart call and onCartCreated both run in contextIO, which defaults to
            // Dispatchers.IO.
            withContext(contextIO) {
                cartRepository.addProductToCart(
                    deviceId = deviceId,
                    productId = productId
                ).let {
                    onCartCreated(cartId = it)
                }
            }
        }
    }

    private fun onProductFetched(productDetails: ProductDetailsData) {
        this.productDetailsData = productDetails
        // The tariff is loaded only when the product carries a tariffId. getTariff starts its own
        // coroutine.
        productDetails.tariffId?.let {
            viewModelScope.launch {
                getTariff(selectedTariffId = it)
            }
        }
        // Posted without waiting for the tariff. TariffFetched arrives later as a separate state.
        _viewState.postValue(ViewState.Data(ProductDetailsViewState.ProductFetched(productDetails)))
        initAnalyticsEvent()
    }

    private fun onTariffFetched(tariffData: TariffData) {
        this.tariffDetails = tariffData
        // Carries the categoryId of the product cached at the time the tariff arrives.
        _viewState.postValue(
            ViewState.Data(
                ProductDetailsViewState.TariffFetched(
                    tariffData,
                    productDetailsData?.categoryId
                )
            )
        )

    }

    private fun onCartCreated(cartId: Int) {
        // The product and cart are saved before navigation is signalled.
        saveSelectedProductLocally(cartId)
        // ProductSelected is emitted only when the product has a categoryId. Without one, the cart
        // is still saved.
        productDetailsData?.categoryId?.let {
            _viewState.postValue(
                ViewState.Data(
                    ProductDetailsViewState.ProductSelected(categoryId = it)
                )
            )
        }
    }

    private fun saveSelectedProductLocally(cartId: Int) {
        productDetailsData?.let {
            productRepository.saveProductDetails(it)
            // Stores the same deviceId that was sent when the cart was created.
            productRepository.saveCartAndDeviceId(deviceId, cartId)
        }
    }

    private fun onError(error: Throwable) {
        _viewState.postValue(ViewState.Error(error))
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    private fun initAnalyticsEvent() {
        // Mutates the injected analytics object in place, filling the same fields that
        // onProductSelected later overwrites.
        productAnalyticsData.apply {
            modelName = productDetailsData?.name.orEmpty()
            memory =
                "${productDetailsData?.storages?.firstOrNull()?.capacity} ${productDetailsData?.storages?.firstOrNull()?.measurement}"
        }
        eshopAnalytics.onCatalogDetailsOpened(productAnalyticsData)
    }
}
