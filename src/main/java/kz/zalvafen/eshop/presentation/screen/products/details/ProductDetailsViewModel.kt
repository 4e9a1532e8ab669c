/*
 * Drives the product details screen. It loads one product by id, keeps the product and derived
 * prices, badges and flags in ProductDetailsUiState, and turns user actions into navigation
 * effects or cart requests. Every action goes to the tariff delegate first and is then handled
 * here, so tariff choices stored by the delegate are read back from uiState by the cart and
 * checkout paths. Long work runs in launchSafe coroutines whose failures go to onError. Delivery
 * and rent terms are kept in atomic caches once fetched.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import androidx.lifecycle.viewModelScope
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.content.api.domain.model.FaqType
import kz.zalvafen.content.api.domain.model.Page
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.model.cart.scoring.CreateScoringCartRequest
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData.ProductCategory
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.analytics.devices.ProductDetailsAnalytics
import kz.zalvafen.eshop.presentation.mapper.FaqToTermsAndConditionsItemDvoMapper
import kz.zalvafen.eshop.presentation.mapper.PageTemplateToTermsItemListMapper
import kz.zalvafen.eshop.presentation.mapper.ProductBadgeDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductCharacteristicGroupDvoMapper
import kz.zalvafen.eshop.presentation.mapper.ProductDetailsDvoMapper
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.eshop.presentation.screen.faq.FaqLauncher
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsLauncher
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutLauncher
import kz.zalvafen.eshop.presentation.screen.products.details.banner.BannerDetailsResult
import kz.zalvafen.eshop.presentation.screen.products.details.controller.ProductDetailsControllerDelegateHost
import kz.zalvafen.eshop.presentation.screen.products.details.controller.ProductDetailsTariff
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentType
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageLauncher
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsLauncher
import kz.zalvafen.libraries.common.presentation.extension.divideAndRoundUp
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice


/**
 * This is the number of months the full price is split into for the installment figure set on
 * load. The period label set beside it is a separate literal.
 */
private const val DEFAULT_PERIOD = 24


/**
 * operatorType only seeds the initial state. defaultDispatcher runs the terms and characteristics
 * work.
 */
internal class ProductDetailsViewModel(
    private val launcher: ProductDetailsLauncher,
    private val tariffDelegate: ProductDetailsTariff,
    internal val productRepository: EshopProductRepository,
    internal val cartRepository: EshopCartRepository,
    private val templateRepository: PageTemplateRepository,
    private val contentsRepository: EshopContentsRepository,
    private val productCharacteristicGroupUiModelMapper: ProductCharacteristicGroupDvoMapper,
    private val productDetailsDvoMapper: ProductDetailsDvoMapper,
    private val pageTemplateToTermsItemListMapper: PageTemplateToTermsItemListMapper,
    private val faqToTermsAndConditionsItemDvoMapper: FaqToTermsAndConditionsItemDvoMapper,
    private val productBadgeDvoMapper: ProductBadgeDvoMapper,
    private val productDetailsAnalytics: ProductDetailsAnalytics,
    private val resourceManager: ResourceManager,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    operatorType: OperatorType
) : ReplyViewModel<ProductDetailsAction, ProductDetailsUiState, ProductDetailsEffect>(
    ProductDetailsUiState(
        operatorType = operatorType
    )
), ProductDetailsControllerDelegateHost {

    /**
     * The tariff delegate launches its work here; the scope is viewModelScope, so that work is
     * cancelled when the view model is cleared.
     */
    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * Null means the list has not been fetched yet. An empty list is non-null, so it is cached and
     * never fetched again.
     */
    private val deliveryTerms = AtomicReference<List<TermsAndConditionsItemDVO>?>(null)
    private val rentTerms = AtomicReference<List<TermsAndConditionsItemDVO>?>(null)

    /**
     * Delegate setup runs before the first product load starts; the product id comes from the
     * navigation launcher.
     */
    init {
        with(tariffDelegate) { initDelegate() }
        getProductDetails(launcher.productId)
    }

    /**
     * Both the delegate and this when see every action. Actions that only the delegate handles
     * fall through to else.
     */
    override fun action(action: ProductDetailsAction) {
        with(tariffDelegate) { actionDelegate(action) }

        when (action) {
            is ProductDetailsAction.OnProductChanged -> onProductChanged(action.productId)
            is ProductDetailsAction.OnImageClicked -> onImageClicked(action.selectedImageIndex)
            is ProductDetailsAction.OnInterceptionNavigationResult -> onNavigationResult(action.result)
            ProductDetailsAction.CloseCurrentScreen -> onCloseCurrentScreen()
            ProductDetailsAction.OnProductCharacteristicsClicked -> onOpenProductCharacteristics()
            ProductDetailsAction.OnFaqClicked -> onOpenFaq()
            ProductDetailsAction.OnDeliveryTermsClicked -> onDeliveryTermsClicked()
            ProductDetailsAction.OnMainButtonClicked -> onMainButtonClicked()
            ProductDetailsAction.OnRentTermsClicked -> onRentTermsClicked()
            else -> Unit
        }
    }

    /**
     * Only a BannerDetailsResult does anything: its redirect URL is opened in the browser. Any
     * other result, including null, is ignored.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            is BannerDetailsResult -> openBrowser(result.redirectUrl)
        }
    }

    private fun openBrowser(url: String) {
        // Only the URL is filled in; the first argument is left empty.
        val launcher = BrowserLauncher(String.empty, url)
        setEffectSafely(ProductDetailsEffect.OpenBrowser(launcher = launcher))
    }

    /**
     * Fetches the product and fills the state in a single copy. With a tariffId, the delegate
     * loads tariffs for it and Content is not set here; without one, the screen switches to
     * Content at once. Analytics runs last. A failure anywhere in the block goes to onError.
     */
    private fun getProductDetails(productId: Int) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                val details = productRepository.getProduct(productId = productId)
                val monthlyInstallmentsPrice = details.price?.divideAndRoundUp(DEFAULT_PERIOD)?.toFormattedPrice().orEmpty()
                val monthlyCount = "x 24"
                setState {
                    // Null badges become an empty list, not null.
                    copy(
                        productDetails = details,
                        badges = immutableListOf(details.badges?.map(productBadgeDvoMapper::map).orEmpty()),
                        isRentAvailable = details.isRentAvailable,
                        isPreorder = details.isPreorder,
                        installmentPrice = monthlyInstallmentsPrice,
                        installmentPeriod = monthlyCount,
                        isProductAvailable = details.isAvailable
                    )
                }
                details.tariffId?.let { tariffId ->
                    with(tariffDelegate) { this@ProductDetailsViewModel.loadTariffs(productId, tariffId, details.category) }
                } ?: setState {
                    copy(
                        lceState = LCEState.Content
                    )
                }
                productDetailsAnalytics.onCatalogDetailsOpened(
                    productName = details.name.orEmpty(),
                    memory = details.getStorage(),
                    isRent = details.isRentAvailable
                )
            }
        )
    }

    private fun onCloseCurrentScreen() {
        setEffectSafely(ProductDetailsEffect.CloseCurrentScreen)
    }

    /**
     * Reloads only for a non-null id that differs from the one already shown; the same id does
     * nothing. Loading stays until getProductDetails or onError replaces it.
     */
    private fun onProductChanged(productId: Int?) {
        if (uiState.value.productDetails?.id != productId && productId != null) {
            setState {
                copy(
                    lceState = LCEState.Loading
                )
            }
            getProductDetails(productId = productId)
        }
    }

    /**
     * Sets Loading first; the navigation helpers and onError set Content again. Checks run top to
     * bottom. HOME_INTERNET adds a rented router to the cart, ROUTER opens checkout, and
     * WITHOUT_TARIFF mode also opens checkout. Anything else builds a scoring cart from the
     * selected tariff.
     */
    private fun onMainButtonClicked() {
        setState { copy(lceState = LCEState.Loading) }
        when {
            uiState.value.productDetails?.category == ProductCategory.HOME_INTERNET ->
                addRouterToCart()

            uiState.value.productDetails?.category == ProductCategory.ROUTER ->
                openCheckoutPage()

            uiState.value.selectedTariffMode == DeviceTariffMode.WITHOUT_TARIFF ->
                openCheckoutPage()

            else ->
                createScoringCart()
        }
    }

    /**
     * Each cart request gets a new random session id.
     */
    private fun getGeneratedSessionId(): String = UUID.randomUUID().toString()

    /**
     * Preorder products use PREORDER_SCORING and others use SCORING. A prepayment text that is not
     * a whole number becomes null. On success, the session id and basket id are saved before the
     * cart screen opens.
     */
    private fun createScoringCart() {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                val purchaseType = if (uiState.value.isPreorder) {
                    PurchaseType.PREORDER_SCORING
                } else {
                    PurchaseType.SCORING
                }
                val cartRequest = CreateScoringCartRequest(
                    isPrepayment = uiState.value.selectedPrepaymentType == ScoringPrepaymentType.WITH_PREPAYMENT,
                    prepaymentAmount = uiState.value.prepaymentAmount?.toIntOrNull(),
                    productId = uiState.value.productDetails?.id ?: launcher.productId,
                    purchaseType = purchaseType,
                    tariffId = uiState.value.selectedTariffId ?: run {
                        // With no tariff selected, loading is cleared and the coroutine ends
                        // without creating a cart.
                        setState { copy(lceState = LCEState.Content) }
                        return@launchSafe
                    }
                )
                val sessionId = getGeneratedSessionId()
                val cart = cartRepository.createScoringCart(sessionId, cartRequest)
                productRepository.saveCartAndSessionId(sessionId, cart.basketId)
                navigateToCartScreen(
                    purchaseType = purchaseType,
                    scoringTariffId = uiState.value.selectedTariffId,
                    scoringPrepayment = uiState.value.prepaymentAmount?.toIntOrNull()
                )
            }
        )
    }

    /**
     * Emits OpenCart with the mapped product and scoring details, then clears loading. With no
     * product loaded, neither step happens.
     */
    private fun navigateToCartScreen(
        purchaseType: PurchaseType,
        scoringTariffId: Int? = null,
        scoringPrepayment: Int? = null
    ) {
        uiState.value.productDetails?.let { dvo ->
            setEffectSafely(
                ProductDetailsEffect.OpenCart(
                    DeviceCartLauncher(
                        selectedProduct = productDetailsDvoMapper.map(dvo),
                        purchaseType = purchaseType,
                        scoringTariffId = scoringTariffId,
                        scoringPrepayment = scoringPrepayment
                    )
                )
            )
            setState { copy(lceState = LCEState.Content) }
        }
    }

    /**
     * Null image paths are dropped, and the index is forwarded unchanged. With no product or no
     * images, the viewer gets an empty list.
     */
    private fun onImageClicked(selectedImageIndex: Int) {
        val images = uiState.value.productDetails?.images?.mapNotNull { it.path } ?: emptyList()
        val launcher = ProductImageLauncher(images = images, selectedImageIndex = selectedImageIndex)
        setEffectSafely(ProductDetailsEffect.OpenProductImage(launcher = launcher))
    }

    /**
     * Groups are sorted by sequence, then mapped, on defaultDispatcher. A missing product gives an
     * empty characteristics list.
     */
    private fun onOpenProductCharacteristics() {
        productDetailsAnalytics.onProductCharacteristicsClicked()
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            block = {
                val characteristics = uiState.value.productDetails?.characteristicGroups.orEmpty().sortedBy { it.sequence }.map(productCharacteristicGroupUiModelMapper::map)
                val launcher = ProductCharacteristicsLauncher(
                    characteristics = characteristics
                )
                setEffectSafely(ProductDetailsEffect.OpenProductCharacteristics(launcher))
            }
        )
    }

    /**
     * Analytics fires even when the category is null, but then no FAQ opens. HOME_INTERNET shares
     * the router FAQ, and UNKNOWN falls back to the smartphone FAQ.
     */
    private fun onOpenFaq() {
        productDetailsAnalytics.onFaqClicked(uiState.value.productDetails?.isRentAvailable ?: false)
        uiState.value.productDetails?.category?.let { category ->
            val faqType = when (category) {
                ProductCategory.SMARTPHONE -> FaqType.SMARTPHONE
                ProductCategory.ROUTER -> FaqType.ROUTER
                ProductCategory.HOME_INTERNET -> FaqType.ROUTER
                ProductCategory.UNKNOWN -> FaqType.SMARTPHONE
            }
            val launcher = FaqLauncher(
                faqType = faqType
            )
            setEffectSafely(ProductDetailsEffect.OpenFaq(launcher))
        }
    }

    /**
     * The title string and the terms are resolved on defaultDispatcher; the terms come from the
     * cache or a page fetch.
     */
    private fun onDeliveryTermsClicked() {
        productDetailsAnalytics.onDeliveryTermsClicked()
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = ::onError,
            block = {
                val title = resourceManager.getString(R.string.dialog_delivery_terms_title)
                val terms = getDeliveryTerms()
                val launcher = TermsAndConditionsLauncher(
                    title = title,
                    items = terms
                )
                setEffectSafely(ProductDetailsEffect.OpenTermsAndConditions(launcher))
            }
        )
    }

    /**
     * The cache stores the full, unfiltered list, so the tariff filter below is applied again on
     * every call. A later call without a tariff still gets every item. The filter keeps only items
     * whose title exactly equals the pickup button text.
     */
    private suspend fun getDeliveryTerms(): List<TermsAndConditionsItemDVO> {
        var terms = deliveryTerms.get()
        if (terms == null) {
            val page = templateRepository.getPageTemplate(Page.DeliveryTerms)
            terms = pageTemplateToTermsItemListMapper.map(page)
            deliveryTerms.set(terms)
        }

        // With a tariff selected, only the pickup delivery option is offered.
        if (uiState.value.selectedTariffId.isNotNull()) {
            val expectedTitle = resourceManager.getString(
                kz.zalvafen.delivery.impl.R.string.select_delivery_option_page_pickup_button_text
            )
            terms = terms.orEmpty().filter { it.title == expectedTitle }
        }

        return terms.orEmpty()
    }

    /**
     * Only router and home internet products have rent terms; for any other category, or no
     * product, the click does nothing.
     */
    private fun onRentTermsClicked() {
        when (uiState.value.productDetails?.category) {
            ProductCategory.HOME_INTERNET, ProductCategory.ROUTER -> onRouterRentTermsClicked()
            else -> Unit
        }
    }

    private fun onRouterRentTermsClicked() {
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = ::onError,
            block = {
                val title = resourceManager.getString(R.string.eshop_product_details_rent_terms)
                val terms = getRentTerms()
                val launcher = TermsAndConditionsLauncher(
                    title = title,
                    items = terms
                )
                setEffectSafely(ProductDetailsEffect.OpenTermsAndConditions(launcher))
            }
        )
    }

    /**
     * Returns the cached list when one exists. Otherwise it fetches the RENT FAQ entries, maps
     * each to a terms item and caches the result.
     */
    private suspend fun getRentTerms(): List<TermsAndConditionsItemDVO> {
        if (rentTerms.get().isNotNull()) return rentTerms.get() ?: emptyList()

        val result = contentsRepository.getFaq(FaqType.RENT.typeName).map(faqToTermsAndConditionsItemDvoMapper::map)
        rentTerms.set(result)
        return result
    }

    /**
     * The prices, period and device tariff come from the tariff delegate, not from state. Nothing
     * is emitted when no product is loaded. productId falls back to 0 when the product has no id.
     * brandName reads the screen's ProductDetailsLauncher because the local launcher is not yet in
     * scope inside its own initializer.
     */
    private fun openCheckoutPage() {
        uiState.value.productDetails?.let {
            val monthlyInstallmentsPrice = with(tariffDelegate) { getInstallmentPrice() }
            val monthlyCount = with(tariffDelegate) { getInstallmentPeriod() }
            val productPrice = with(tariffDelegate) { getProductPrice() }
            val launcher = ProductCheckoutLauncher(
                installmentPrice = monthlyInstallmentsPrice,
                installmentPeriod = monthlyCount,
                productPrice = productPrice,
                selectedProduct = productDetailsDvoMapper.map(it),
                productId = it.id?.toLong() ?: 0L,
                productName = it.name.orEmpty(),
                brandName = launcher.brand,
                productTitle = uiState.value.productDetails?.name ?: "",
                kaspiLink = uiState.value.productDetails?.kaspiLink ?: "",
                category = uiState.value.productDetails?.category,
                deviceTariffId = with(tariffDelegate) { getSelectedDeviceTariff() }
            )
            setEffectSafely(
                ProductDetailsEffect.OpenCheckoutPage(
                    launcher = launcher
                )
            )
            // Clears the Loading set by onMainButtonClicked once the effect is queued.
            setState { copy(lceState = LCEState.Content) }
        }
    }

    /**
     * Reports a rent cart with the product name, even when no product is loaded. It then adds the
     * product as RENT under a new session id; a product without an id stops silently. If the cart
     * id comes back null, nothing is saved, but the cart screen still opens.
     */
    private fun addRouterToCart() {
        uiState.value.productDetails.run {
            productDetailsAnalytics.onCartCreated(
                isRent = true,
                productName = this?.name.orEmpty()
            )
        }
        uiState.value.productDetails?.let {
            val newSessionId = UUID.randomUUID().toString()
            viewModelScope.launchSafe(
                onError = ::onError,
                block = {
                    val cartId = cartRepository.addProductToCart(newSessionId, it.id ?: return@launchSafe, PurchaseType.RENT)
                    cartId?.let { productRepository.saveCartAndSessionId(newSessionId, it) }
                    navigateToCartScreen(
                        purchaseType = PurchaseType.RENT
                    )
                }
            )
        }
    }

    /**
     * The shared failure handler clears loading, then shows the exception message as an error
     * snackbar. When the message is null, it uses the generic warning string instead.
     */
    internal suspend fun onError(throwable: Throwable) {
        setState { copy(lceState = LCEState.Content) }
        setEffect {
            ProductDetailsEffect.ShowSnackbar(
                message = throwable.message?.let(ResourceText::String)
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        }
    }
}
