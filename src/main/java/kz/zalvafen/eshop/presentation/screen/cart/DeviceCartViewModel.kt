/*
 * Drives the device cart screen. Each user action reaches action, which either changes state
 * through setState or asks the screen to navigate through an effect. Results from other screens
 * come back as OnInterceptionNavigationResult under CART_NAVIGATION_KEY. Loading starts once, from
 * init, and each backend call runs in viewModelScope through launchSafe with its own error handler
 * built from this view model. The chosen delivery and payment type live in private fields, while
 * the UI state holds only their display hints.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.api.presentation.mapper.DeliveryDvoToAddressDataMapper
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.CreateDeviceOrderRequest
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.cart.mappers.PaymentTypeDvoMapper
import kz.zalvafen.eshop.presentation.cart.otp.DeviceCartOtpBehavior
import kz.zalvafen.eshop.presentation.cart.otp.DeviceCartOtpResult
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartUiState.CartComponentHint
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberLauncher
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.PhoneNumberNavigationResult
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationLauncher
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.mapper.TariffMapper
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

/**
 * The device cart that the checkout opens: the cart's type and its prices from the backend, the
 * product's gifts, the delivery (added to the cart as it is chosen) and, once the delivery is set,
 * the order: the buyer's number, confirmed with a code, then the order is created and its payment
 * starts. A router's rent cart takes its payment type in the cart, and its order goes on to the
 * buyer's verification, before the payment. The prices, gifts and tariff come through
 * loadDeviceCartPrice, loadGiftsResponse and loadTariffDetails; the tariff's row opens its details.
 */
class DeviceCartViewModel(
    val launcher: DeviceCartLauncher,
    internal val eshopCartRepository: EshopCartRepository,
    internal val eshopProductRepository: EshopProductRepository,
    internal val tariffRepository: TariffRepository,
    private val tariffMapper: TariffMapper,
    private val deliveryRepository: DeliveryRepository,
    private val deliveryDvoToAddressDataMapper: DeliveryDvoToAddressDataMapper,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
) : ReplyViewModel<DeviceCartAction, DeviceCartUiState, DeviceCartEffect>(
    DeviceCartUiState(selectedProduct = launcher.selectedProduct, purchaseType = launcher.purchaseType)
) {

    /**
     * Set only after the backend has taken the delivery. The pay button checks this field, and the
     * delivery screen gets it back as the current choice.
     */
    private var selectedDelivery: DeliveryDvo? = null

    /**
     * Needed only for a rent cart. Set after addPaymentTypeToCart succeeds, so a failed attempt
     * keeps the earlier choice. Its code is saved with the cart details before verification.
     */
    private var selectedPaymentType: PaymentTypeDvo? = null

    init {
        loadCart()
    }

    override fun action(action: DeviceCartAction) {
        when (action) {
            DeviceCartAction.OnBackPressed -> setEffectSafely(DeviceCartEffect.CloseCurrentScreen)
            DeviceCartAction.OnPayButtonClicked -> onPayButtonClicked()
            DeviceCartAction.OnPaymentTypeClicked -> onPaymentTypeClicked()
            DeviceCartAction.OnDeliveryClicked -> onDeliveryClicked()
            // tariffDetails stays null until the tariff has loaded or when there is none, and then
            // the click does nothing.
            DeviceCartAction.OnTariffDetailsClicked -> uiState.value.tariffDetails?.let {
                setEffectSafely(DeviceCartEffect.OpenTariffDetails(TariffDetailsLauncher(it)))
            }
            DeviceCartAction.OnTermsOfUseClicked ->
                setEffectSafely(DeviceCartEffect.OpenTermsOfUseScreen(PdfViewerLauncher(TERMS_OF_USE_URL)))
            is DeviceCartAction.OnGiftSelected -> setState { copy(selectedGift = action.gift) }
            is DeviceCartAction.OnGiftDetailsClicked -> setEffectSafely(
                DeviceCartEffect.OpenGiftDetails(GiftDetailsLauncher(action.gift.name, action.gift.description))
            )
            is DeviceCartAction.OnInterceptionNavigationResult -> onNavigationResult(action.result)
        }
    }

    /**
     * The cart type comes first, since the price and tariff loads both depend on it. Those two are
     * started as separate coroutines in viewModelScope, which uses a SupervisorJob, so a failure
     * in one does not cancel the other or the gift load. Only the gift step switches the screen to
     * Content, so prices and tariff may arrive after the content is shown.
     */
    private fun loadCart() {
        viewModelScope.launchSafe(onError = DeviceCartViewModelGetContentErrorHandler(this)) {
            val cartType = eshopCartRepository.getCartType()
            setState { copy(cartType = cartType) }
            viewModelScope.launchSafe(onError = DeviceCartViewModelDeviceCartPriceErrorHandler(this@DeviceCartViewModel)) {
                // A product without an id is priced as id 0.
                val price = loadDeviceCartPrice(cartType, this@DeviceCartViewModel, launcher.selectedProduct.id ?: 0)
                setState { copy(deviceCartPriceState = price) }
            }
            viewModelScope.launchSafe(onError = DeviceCartViewModelTariffDetailsErrorHandler(this@DeviceCartViewModel)) {
                val tariff = loadTariffDetails(cartType, this@DeviceCartViewModel)
                setState { copy(tariffDetails = tariff?.let(tariffMapper::mapToTariffDetailsDvo)) }
            }
            // Gifts load in the outer coroutine, alongside the two launched loads. The current
            // selectedGift is kept if one exists, otherwise the first gift is chosen; an empty
            // list leaves no gift selected.
            val gifts = loadGiftsResponse(this@DeviceCartViewModel)
            setState {
                copy(
                    gifts = immutableListOf(gifts),
                    selectedGift = selectedGift ?: gifts.firstOrNull(),
                    lceState = LCEState.Content,
                )
            }
        }
    }

    /**
     * The previous delivery is passed back so the screen opens with it. isRent lets that screen
     * know the cart is a rent cart.
     */
    private fun onDeliveryClicked() {
        setEffectSafely(
            DeviceCartEffect.OpenSelectDeliveryTypeScreen(
                SelectDeliveryOptionLauncher(
                    isShop = true,
                    deliveryDetails = selectedDelivery,
                    navigationResultKey = CART_NAVIGATION_KEY,
                    isRent = uiState.value.isRent,
                )
            )
        )
    }

    /**
     * Every screen answers under CART_NAVIGATION_KEY, so the result's type decides the next step.
     * Results of any other type are ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is SelectDeliveryOptionResult -> onDeliverySelected(result)
            is SelectPaymentTypeNavigationResult -> onPaymentTypeSelected(result.paymentType)
            // The buyer's number is confirmed with a code, then the order is made for it.
            is PhoneNumberNavigationResult -> setEffectSafely(
                DeviceCartEffect.OpenOtpScreen(
                    OtpLauncher(msisdn = result.phoneNumber, otpBehavior = DeviceCartOtpBehavior(CART_NAVIGATION_KEY))
                )
            )
            is DeviceCartOtpResult -> createOrder(result.phoneNumber)
            else -> Unit
        }
    }

    /** The shop's payment types, to choose the rent cart's one. */
    private fun onPaymentTypeClicked() {
        viewModelScope.launchSafe(onError = DeviceCartViewModelOnOpenSelectPaymentTypeErrorHandler(this)) {
            // The list is fetched again on each click, and the current choice is passed along so
            // it can be shown as selected.
            val paymentTypes = eshopPaymentRepository.getPaymentTypes(PAYMENT_TYPES_PLATFORM).map(paymentTypeDvoMapper::map)
            setEffect(
                DeviceCartEffect.OpenSelectPaymentTypeScreen(
                    SelectPaymentTypeLauncher(paymentTypes, selectedPaymentType, CART_NAVIGATION_KEY)
                )
            )
        }
    }

    /** The chosen payment type is added to the cart; the cart shows it once the backend has taken it. */
    private fun onPaymentTypeSelected(paymentType: PaymentTypeDvo) {
        // The screen shows loading while the backend adds the type. The state returns to Content
        // here on success, or in the error path on failure.
        setState { copy(lceState = LCEState.Loading) }
        viewModelScope.launchSafe(onError = DeviceCartViewModelOnSelectedPaymentTypeChangedErrorHandler(this)) {
            eshopPaymentRepository.addPaymentTypeToCart(eshopLocalStorageRepository.getSessionId().orEmpty(), paymentType.id)
            selectedPaymentType = paymentType
            setState {
                copy(
                    selectedPaymentType = CartComponentHint(ResourceText.String(paymentType.name)),
                    lceState = LCEState.Content,
                )
            }
        }
    }

    /** The chosen delivery is added to the cart; the cart shows it once the backend has taken it. */
    private fun onDeliverySelected(result: SelectDeliveryOptionResult) {
        // An unavailable delivery keeps the row's text but marks it negative. No backend call is
        // made and selectedDelivery stays as it was.
        if (!result.isDeliveryAvailable) {
            setState { copy(deliveryDetails = CartComponentHint(deliveryDetails.value, isNegative = true)) }
            return
        }
        val delivery = result.deliveryDetails
        setState { copy(lceState = LCEState.Loading) }
        // The error handler is chosen by the same pickup test as the call below, so each failure
        // is reported for the kind of delivery that failed.
        viewModelScope.launchSafe(onError = if (delivery.deliveryType == DeliveryType.PICKUP) {
                DeviceCartViewModelAddSelfPickupDeliveryToCartErrorHandler(this)
            } else {
                DeviceCartViewModelAddCourierDeliveryToCartErrorHandler(this)
            }) {
            if (delivery.deliveryType == DeliveryType.PICKUP) {
                deliveryRepository.addSelfPickUpDeliveryToDeviceCart(delivery.selfPickupPointGuid)
            } else {
                deliveryRepository.addCourierDeliveryToDeviceCart(
                    contactName = delivery.contactName.orEmpty(),
                    addressData = deliveryDvoToAddressDataMapper.map(delivery),
                )
            }
            // Stored only after the add succeeds, so the pay check reflects what the cart actually
            // holds.
            selectedDelivery = delivery
            setState {
                copy(
                    deliveryDetails = CartComponentHint(ResourceText.String(delivery.fullAddress)),
                    lceState = LCEState.Content,
                )
            }
        }
    }

    /**
     * Without a delivery (or, in a rent cart, a payment type) the order can't be placed: the missing
     * row turns negative and a message asks to fill in the cart. With them, the buyer's number is
     * asked for.
     */
    private fun onPayButtonClicked() {
        // Example: in a rent cart with a delivery but no payment type, this is true. Only the
        // payment row then turns negative, and the delivery row keeps its address. In any other
        // cart the payment type is never required.
        val isPaymentTypeMissing = uiState.value.isRent && selectedPaymentType == null
        if (selectedDelivery == null || isPaymentTypeMissing) {
            val hint = CartComponentHint(ResourceText.Res(R.string.eshop_device_cart_fill_in_cart_hint), isNegative = true)
            setState {
                copy(
                    deliveryDetails = if (selectedDelivery == null) hint else deliveryDetails,
                    selectedPaymentType = if (isPaymentTypeMissing) hint else selectedPaymentType,
                )
            }
            setEffectSafely(
                DeviceCartEffect.ShowSnackbar(
                    ResourceText.Res(R.string.eshop_device_cart_fill_in_cart_error),
                    SnackbarType.Error,
                )
            )
            return
        }
        // The phone screen gets an empty conditions title and list, so it shows no conditions.
        setEffectSafely(
            DeviceCartEffect.OpenEnterPhoneNumberScreen(
                EnterPhoneNumberLauncher(
                    navigationFragmentKey = CART_NAVIGATION_KEY,
                    conditionsTitle = "",
                    conditions = emptyList(),
                    purchaseType = launcher.purchaseType,
                )
            )
        )
    }

    private fun createOrder(phoneNumber: String) {
        setState { copy(lceState = LCEState.Loading) }
        viewModelScope.launchSafe(onError = DeviceCartViewModelCreateOrderErrorHandler(this)) {
            // The tariff is included exactly when the launcher carries a scoring tariff. For
            // example, scoringTariffId 12 gives isTariffIncluded true and tariffId 12, while null
            // gives false and null. With no gift selected, giftId is null.
            val orderId = eshopCartRepository.createOrder(
                CreateDeviceOrderRequest(
                    phoneNumber = phoneNumber,
                    isTariffIncluded = launcher.scoringTariffId != null,
                    tariffId = launcher.scoringTariffId,
                    giftId = uiState.value.selectedGift?.id,
                    deeplinkMetadata = null,
                )
            )
            // Loading ends before navigating, so the cart is not left on its loading state when
            // the user comes back.
            setState { copy(lceState = LCEState.Content) }
            // A rent order is paid once its buyer is verified.
            if (uiState.value.isRent) {
                // A missing payment type or delivery is saved as an empty string. The delivery is
                // saved by its DeliveryType constant name.
                eshopCartRepository.saveCartDetails(
                    paymentType = selectedPaymentType?.code?.value.orEmpty(),
                    shippingType = selectedDelivery?.deliveryType?.name.orEmpty(),
                )
                setEffect(
                    DeviceCartEffect.OpenVerificationScreen(
                        VerificationLauncher(
                            cartId = eshopLocalStorageRepository.getCartId(),
                            productId = launcher.selectedProduct.id?.toLong() ?: 0L,
                            purchaseType = launcher.purchaseType,
                            productName = launcher.selectedProduct.name,
                            brandName = "",
                        )
                    )
                )
                // Returns so that a rent order never reaches the payment process below.
                return@launchSafe
            }
            // A non-rent order goes straight to payment with the launcher's payment type code, or
            // an empty string if it has none.
            setEffect(
                DeviceCartEffect.OpenBankScoringScreen(
                    PaymentProcessLauncher(
                        orderId = orderId,
                        paymentType = launcher.paymentTypeCode.orEmpty(),
                        type = PaymentProcessLauncher.Type.SHOP,
                    )
                )
            )
        }
    }

    /**
     * Ends any loading state so the screen is usable again. Shows the throwable's own message, or
     * a generic warning when that message is null.
     */
    suspend fun onError(throwable: Throwable) {
        setState { copy(lceState = LCEState.Content) }
        setEffect(
            DeviceCartEffect.ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(it) }
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error,
            )
        )
    }

    private companion object {
        const val TERMS_OF_USE_URL = "https://eshop.example/images/eshop/terms.pdf"
        /**
         * Passed to getPaymentTypes to pick the payment types offered by the shop.
         */
        const val PAYMENT_TYPES_PLATFORM = "shop"
    }
}
