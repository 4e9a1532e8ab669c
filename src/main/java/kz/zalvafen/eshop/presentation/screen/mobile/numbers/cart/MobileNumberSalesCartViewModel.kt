/*
 * Runs the cart screen for buying a mobile number. Each user action comes in through action and
 * either opens a picker screen as an effect or sends the choice to a repository, then copies it
 * into the UI state. Picker results come back through onNavigationResult as tariff, payment,
 * delivery or SIM objects. A cart must be created first, either by the eSIM check or by a SIM
 * choice. Its id is needed to price the tariff and to create the order, while tariff, payment and
 * delivery are added by the per-instance sessionId. Each remote call sets Loading first and
 * returns to Content on success or through onError.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryByCourierApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupDeliveryApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupRequestModel
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.api.presentation.mapper.DeliveryDvoToAddressDataMapper
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.mobile.numbers.MobileNumberSalesCartRequestModel
import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCartRepository
import kz.zalvafen.eshop.presentation.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.cart.mappers.PaymentTypeDvoMapper
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.libraries.common.domain.source.local.EshopTemporaryStorage
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata
import kz.zalvafen.mobile.number.api.domain.model.MobileNumbersOrder
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.api.domain.repository.MobileNumbersRepository
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.tariff.api.domain.model.CartTariffRequestModel
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.models.TariffDvo
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher


private const val TALREVIA_BALANCE_FEATURE_TOGGLE = "talrevia_btn_order_topup_balance"
private const val TALREVIA_TARIFF_FEATURE_TOGGLE = "talrevia_btn_order_pay_tariff"
private const val TELE2_BALANCE_FEATURE_TOGGLE = "tele2_btn_order_topup_balance"
private const val TELE2_TARIFF_FEATURE_TOGGLE = "tele2_btn_order_pay_tariff"
/**
 * A tariff period above this value switches the tariff subtitle to the price-with-period text. For
 * example, a period of 12 gets the period text, while 1 or 0 does not.
 */
const val DEFAULT_PAYMENT_PERIOD = 1
/**
 * The contact phone is cut to this many digits on input and must reach exactly this many for the
 * order to be ready.
 */
const val PHONE_NUMBER_LENGTH = 10
/**
 * A number priced at or above this keeps the BROKER payment type in the picker list. A cheaper
 * number loses it.
 */
const val INSTALLMENT_MIN_PRICE = 14_500


/**
 * Starts in Content with the selling number and its price taken from the launcher. Background
 * saves and the payment list fetch run on defaultDispatcher, and the remaining work runs in
 * viewModelScope.
 */
internal class MobileNumberSalesCartViewModel(
    private val launcher: MobileNumbersCartLauncher,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val mobileNumbersCartRepository: EshopMobileNumbersCartRepository,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val deliveryRepository: DeliveryRepository,
    private val temporaryStorageRepository: EshopTemporaryStorage<DeeplinkMetadata>,
    private val selfPickupUiModelToAddressDataMapper: DeliveryDvoToAddressDataMapper,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper,
    private val resourceManager: ResourceManager,
    private val featureToggleRepository: FeatureToggleRepository,
    private val tariffRepository: TariffRepository,
    private val mobileNumbersRepository: MobileNumbersRepository,
    private val operatorType: OperatorType,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ReplyViewModel<
    MobileNumberSalesCartAction,
    MobileNumberSalesCartUiState,
    MobileNumberSalesCartEffect
>(
    MobileNumberSalesCartUiState(
        sellingPhoneNumber = launcher.phoneNumber,
        sellingPhoneNumberPrice = launcher.phoneNumberPrice,
        lceState = LCEState.Content
    )
) {
    /**
     * A unique identifier for the session.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    // Replaced by every successful cart creation and null until one succeeds. While null, order
    // creation shows an error, price calculation is skipped, and tryToCreateCart may run again.
    private var cartId: Int? = null

    // Cache of the fetched payment list. onSelectPaymentClicked reuses it only when it is
    // non-empty, so an empty result is fetched again on the next click.
    private var paymentTypes: List<PaymentTypeDvo>? = null

    // The picked delivery, payment type and tariff are each set only after their repository call
    // succeeds, and onMainButtonClicked reads them to decide whether the order is ready.
    private var selectedDelivery: DeliveryDvo? = null

    private var selectedPaymentType: PaymentTypeDvo? = null

    private var selectedTariff: TariffDvo? = null

    // Fixed once from the launcher price. For example, 14500 gives true and 14499 gives false.
    private val isInstallmentNumber = launcher.phoneNumberPrice >= INSTALLMENT_MIN_PRICE

    // Routes each UI action to its handler. OnEsimSupportChecked is the step that creates the
    // first cart.
    override fun action(action: MobileNumberSalesCartAction) {
        when (action) {
            is MobileNumberSalesCartAction.OnContactPhoneEntered -> onContactPhoneEntered(action.phoneNumber)
            MobileNumberSalesCartAction.OnBackPressed -> onBackPressed()
            MobileNumberSalesCartAction.OnMainButtonClicked -> onMainButtonClicked()
            is MobileNumberSalesCartAction.OnNavigationResult -> onNavigationResult(action.result)
            MobileNumberSalesCartAction.OnSelectDeliveryClicked -> onSelectDeliveryClicked()
            MobileNumberSalesCartAction.OnSelectPaymentClicked -> onSelectPaymentClicked()
            MobileNumberSalesCartAction.OnSelectSimTypeClicked -> onSelectSimTypeClicked()
            MobileNumberSalesCartAction.OnSelectTariffClicked -> onSelectTariffClicked()
            MobileNumberSalesCartAction.OnTermsOfUseClicked -> onTermsOfUseClicked()
            is MobileNumberSalesCartAction.OnEsimSupportChecked -> tryToCreateCart(action.isEsimSupported)
            is MobileNumberSalesCartAction.OnNumberActivationTypeSelected -> onNumberActivationTypeSelected(action.type)
        }
    }

    /**
     * Creates the initial cart once, with eSIM when the device supports it, otherwise with USIM.
     */
    private fun tryToCreateCart(isEsimSupported: Boolean) {
        // Only cartId guards this call, so if an earlier creation failed, a later check action
        // tries again.
        if (cartId.isNotNull()) return

        createCart(
            defaultSimType = if (isEsimSupported) {
                SimType.ESIM
            } else {
                SimType.USIM
            }
        )
    }

    private fun createCart(defaultSimType: SimType) {
        // Loading stays on until the block finishes or until CreateCartOnError resets it.
        setState(uiState.value.copy(lceState = LCEState.Loading))

        // The returned id replaces cartId, and the success snackbar is shown only after the id is
        // stored. The SIM type sent here is not copied into selectedSimType, so the user still has
        // to pick a SIM for the order to be ready.
        viewModelScope.launchSafe(
            onError = CreateCartOnError(this),
            block = {
                cartId = mobileNumbersCartRepository.createMobileNumberSalesCart(
                    sessionId = sessionId,
                    requestModel = MobileNumberSalesCartRequestModel(
                        simType = defaultSimType.name,
                        msisdn = launcher.phoneNumber,
                        price = launcher.phoneNumberPrice
                    )
                )
                setState(uiState.value.copy(lceState = LCEState.Content))

                setEffectSafely(
                    MobileNumberSalesCartEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.mobile_number_sales_reserved_text),
                        snackbarType = SnackbarType.Success
                    )
                )
            }
        )
    }

    private fun onContactPhoneEntered(contactPhone: String) {
        // Keeps only digits, caps them at ten and clears any earlier phone error. For example,
        // "701 123 45 67" becomes "7011234567".
        setState(uiState.value.copy(contactPhoneNumber = contactPhone.filter(Char::isDigit).take(PHONE_NUMBER_LENGTH), contactPhoneNumberError = null))
    }

    private fun onBackPressed() {
        setEffectSafely(MobileNumberSalesCartEffect.OnClose)
    }

    private fun onMainButtonClicked() {
        // True when eSIM is selected or a delivery has been added, so a USIM order also needs a
        // delivery.
        val isSimTypeSelected = uiState.value.selectedSimType == SimType.ESIM || selectedDelivery != null
        // A number priced 0 or less passes without a payment type only while the state has no
        // tariff marked selected. In every other case a payment type must be chosen.
        val isPaymentOptionChosen = (launcher.phoneNumberPrice <= 0 && !uiState.value.isTariffSelected) || selectedPaymentType != null
        val isSimSelected = uiState.value.selectedSimType != null
        val isTariffSelected = selectedTariff != null
        // Requires exactly ten digits. Input is already capped at ten, so a shorter number is the
        // only failing case.
        val isContactPhoneValid = uiState.value.contactPhoneNumber.length == PHONE_NUMBER_LENGTH

        val isOrderReady =
            isSimTypeSelected &&
                    isTariffSelected &&
                    isSimSelected &&
                    isContactPhoneValid &&
                    isPaymentOptionChosen

        // When the order is not ready, nothing is sent. The missing parts are marked in the state
        // instead.
        if (isOrderReady) onOrderIsReadyToBeCreated() else onOrderIsNotReady()
    }

    private fun onOrderIsNotReady() {
        // Unfilled payment, delivery and SIM rows get this red hint. The tariff row gets its own
        // red prompt below.
        val defaultSubtitle = MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.Res(R.string.eshop_device_cart_fill_in_cart_hint),
            isNegative = true
        )
        val defaultTariffSubtitle = MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.Res(R.string.select_tariff_page_title),
            isNegative = true
        )
        val currentState = uiState.value
        // The phone error is set only for a length other than ten and is cleared otherwise.
        val phoneError = if (currentState.contactPhoneNumber.length != PHONE_NUMBER_LENGTH) {
            ResourceText.Res(R.string.phone_error_text)
        } else {
            null
        }

        // Rows that are filled are rebuilt from the stored choices, which also removes any earlier
        // red hint on them.
        val paymentSubtitle = selectedPaymentType?.let { getCartComponentTitle(it) } ?: defaultSubtitle
        val deliverySubtitle = selectedDelivery?.let { getCartComponentTitle(it) } ?: defaultSubtitle
        val simSubtitle = currentState.selectedSimType?.let(::getCartComponentTitle) ?: defaultSubtitle
        val tariffSubtitle = selectedTariff?.let(::getCartComponentTitle) ?: defaultTariffSubtitle


        setState(
            currentState.copy(
                paymentText = paymentSubtitle,
                simTypeText = simSubtitle,
                deliveryText = deliverySubtitle,
                tariffText = tariffSubtitle,
                contactPhoneNumberError = phoneError
            )
        )

        setEffectSafely(
            MobileNumberSalesCartEffect.ShowSnackbar(
                message = ResourceText.Res(R.string.eshop_device_cart_fill_in_cart_error),
                snackbarType = SnackbarType.Error
            )
        )
    }

    private fun onOrderIsReadyToBeCreated() {
        // Loading stays on after a successful order. Only onError or the missing-cart branch below
        // resets it.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // Both analytics calls run before the cart check, so they fire even when no cart exists.
        mobileNumberSaleAnalytics.onContactPhoneNumberEntered(uiState.value.contactPhoneNumber)
        mobileNumberSaleAnalytics.onCreateOrderButtonClicked(
            uiState.value.selectedSimType?.name,
            launcher.phoneNumberPrice,
            launcher.phoneNumber,
            selectedPaymentType?.name,
            selectedTariff?.tariffName.orEmpty(),
            getNumberActivationType(),
            selectedTariff?.isContract == true
        )

        // A null cartId means no cart was created. The screen returns to Content and shows the
        // generic error snackbar.
        cartId?.let { createOrder(it) } ?: run {
            setState(uiState.value.copy(lceState = LCEState.Content))
            setEffectSafely(
                MobileNumberSalesCartEffect.ShowSnackbar(
                    message = ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                    snackbarType = SnackbarType.Error
                )
            )
        }
    }

    // Returns the localized label of the activation type currently in the state. The label is used
    // only for analytics.
    private fun getNumberActivationType(): String = when (uiState.value.numberActivationType) {
        NumberActivationType.ByBalanceFill -> resourceManager.getString(R.string.eshop_numbers_cart_number_activation_balance_label)
        NumberActivationType.ByTariff -> resourceManager.getString(R.string.eshop_numbers_cart_number_activation_tariff_label)
    }

    // Creates the order against cartId rather than the sessionId.
    private fun createOrder(cartId: Int) {
        // Deeplink metadata is taken from temporary storage through consume at the moment the
        // order is built. The new order id then goes on to be saved and to open verification.
        viewModelScope.launchSafe(
            onError = { onError(it) },
            block = {
                val order = MobileNumbersOrder(
                    contactPhone = uiState.value.contactPhoneNumber,
                    isNumberActivationTypeTariff = uiState.value.numberActivationType == NumberActivationType.ByTariff,
                    deeplinkMetadata = temporaryStorageRepository.consume()
                )
                val orderId = mobileNumbersRepository.createOrder(cartId = cartId, mobileNumbersOrder = order)
                onOrderCreated(orderId)
            }
        )
    }

    // Saving runs in its own coroutine, so the verification screen opens without waiting for it.
    private fun onOrderCreated(orderId: Long) {
        saveOrderDetailsToLocalStorage(orderId)
        val openVerificationScreen = DocumentVerificationLauncher(orderType = OrderType.SALE)
        setEffectSafely(MobileNumberSalesCartEffect.OpenVerificationScreen(openVerificationScreen))
    }

    private fun saveOrderDetailsToLocalStorage(orderId: Long) {
        // Runs on defaultDispatcher with no onError passed. The id, number and price are saved
        // every time. The payment code and the tariff id are saved only when present, and the
        // contract flag is saved whenever a tariff is selected.
        viewModelScope.launchSafe(
            context = defaultDispatcher,
            block = {
                currentSaleOrderRepository.saveOrderId(orderId)
                currentSaleOrderRepository.saveSellingPhoneNumber(launcher.phoneNumber)
                currentSaleOrderRepository.savePhoneNumberPrice(launcher.phoneNumberPrice)

                selectedPaymentType?.code?.value?.let { paymentType ->
                    currentSaleOrderRepository.savePaymentType(paymentType)
                }

                selectedTariff?.tariffId?.let { tariffId ->
                    currentSaleOrderRepository.saveTariffId(tariffId)
                }

                selectedTariff?.let { tariff ->
                    currentSaleOrderRepository.saveIsTariffContract(tariff.isContract)
                }
            }
        )
    }

    // Every picker returns under the same navigation key, so the result's type picks the handler.
    // Any other type is ignored.
    private fun onNavigationResult(result: Any) = when (result) {
        is SelectTariffNavigationResult -> onTariffChanged(result.selectedTariff)
        is SelectPaymentTypeNavigationResult -> onPaymentTypeChanged(result.paymentType)
        is SelectDeliveryOptionResult -> onSelectDeliveryOptionResult(result)
        is SimType -> onSimTypeChanged(result)
        else -> {}
    }

    // Adds the tariff to the cart by sessionId. selectedTariff changes only after that call
    // succeeds, so a failure keeps the previous tariff. Toggle keys depend on operatorType, and a
    // missing map or key counts as disabled. The activation type becomes ByTariff when paying by
    // tariff is enabled and ByBalanceFill otherwise. When a cart exists, prices are then
    // recalculated with that type; when no cart exists, only Content is restored.
    private fun onTariffChanged(tariff: TariffDvo) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = OnTariffChangedOnError(this),
            block = {
                tariffRepository.addMobileNumberTariffToCart(sessionId, CartTariffRequestModel(
                    price = tariff.tariffPrice,
                    tariffId = tariff.tariffId,
                    installmentPlan = tariff.period,
                    name = tariff.tariffName,
                    userMSISDN = launcher.phoneNumber
                ))
                selectedTariff = tariff

                mobileNumberSaleAnalytics.onTariffSelected(tariff.tariffName, launcher.phoneNumber, tariff.isContract)

                val featureToggles = featureToggleRepository.getFeatureToggleMap()
                val canPayByTariff = featureToggles?.get(payByTariffFeatureToggle) == true
                val canPayByBalance = featureToggles?.get(payByBalanceFeatureToggle) == true

                setState(
                    uiState.value.copy(
                        tariffText = getCartComponentTitle(tariff),
                        isTariffSelected = true,
                        numberActivationType = if (canPayByTariff) NumberActivationType.ByTariff else NumberActivationType.ByBalanceFill,
                        isPayTariffFeatureToggleEnabled = canPayByTariff,
                        isPayBalanceFeatureToggleEnabled = canPayByBalance
                    )
                )
                cartId?.let { getCalculatedPrices(it, uiState.value.numberActivationType) }
                    ?: setState(uiState.value.copy(lceState = LCEState.Content))
            }
        )
    }

    // Requires a selected tariff. Without one it returns early and leaves lceState as it was. On
    // success it replaces the price rows and sets Content.
    private suspend fun getCalculatedPrices(cartId: Int, numberActivationType: NumberActivationType) {
        val tariffId = selectedTariff?.tariffId ?: return
        val items = mobileNumbersCartRepository.getCalculatedPrice(cartId, tariffId, numberActivationType)

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                calculatedPriceItems = immutableListOf(items.items)
            )
        )
    }

    // Analytics fire when the type is picked, before the repository call, so they run even if
    // adding the type fails.
    private fun onPaymentTypeChanged(paymentType: PaymentTypeDvo) {
        mobileNumberSaleAnalytics.onPaymentSelectClicked(paymentType.name)

        setState(uiState.value.copy(lceState = LCEState.Loading))
        // The payment id is added to the cart by sessionId. selectedPaymentType and the subtitle
        // change only on success.
        viewModelScope.launchSafe(
            onError = OnPaymentTypeChangedOnError(this),
            block = {
                eshopPaymentRepository.addPaymentTypeToCart(sessionId, paymentType.id)
                selectedPaymentType = paymentType

                setState(
                    uiState.value.copy(
                        paymentText = MobileNumberSalesCartUiState.CartComponentSubtitle(
                            value = ResourceText.String(paymentType.name)
                        ),
                        lceState = LCEState.Content
                    )
                )
            }
        )
    }

    private fun onSelectDeliveryOptionResult(result: SelectDeliveryOptionResult) {
        // An unavailable delivery closes the whole cart screen instead of showing an error.
        if (!result.isDeliveryAvailable) return setEffectSafely(MobileNumberSalesCartEffect.OnClose)

        val selectedOption = result.deliveryDetails
        onDeliveryOptionChanged(selectedOption)
    }

    private fun onDeliveryOptionChanged(delivery: DeliveryDvo) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // Only PICKUP takes the self-pickup request. COURIER and UNAVAILABLE both take the courier
        // request.
        if (delivery.deliveryType == DeliveryType.PICKUP) {
            addSelfPickupDeliveryToCart(delivery)
        } else {
            addCourierDeliveryToCart(delivery)
        }
    }

    // Maps the picked address into the courier request. onDeliveryOptionAddedToCart runs only
    // after the repository call returns.
    private fun addCourierDeliveryToCart(deliveryDetails: DeliveryDvo) {
        viewModelScope.launchSafe(
            onError = { onError(it) },
            block = {
                val request =
                    DeliveryByCourierApiModelRequest(
                        type = ONE,
                        userMSISDN = launcher.phoneNumber,
                        delivery = selfPickupUiModelToAddressDataMapper.map(from = deliveryDetails)
                    )

                deliveryRepository.addCourierDeliveryToSimCart(sessionId, request)

                onDeliveryOptionAddedToCart(deliveryDetails)
            }
        )
    }

    // The self-pickup request carries the pickup point guid as its branch and sends no address.
    private fun addSelfPickupDeliveryToCart(delivery: DeliveryDvo) {
        viewModelScope.launchSafe(
            onError = AddSelfPickupDeliveryToCartOnError(this),
            block = {
                val request =
                    SelfPickupDeliveryApiModelRequest(
                        type = TWO,
                        userMSISDN = launcher.phoneNumber,
                        pickup = SelfPickupRequestModel(
                            branch = delivery.selfPickupPointGuid
                        )
                    )

                deliveryRepository.addSelfPickUpDeliveryToSimCart(sessionId, request)

                onDeliveryOptionAddedToCart(delivery)
            }
        )
    }

    // Shared success path for both delivery kinds. It stores the choice that onMainButtonClicked
    // and the delivery picker read.
    private fun onDeliveryOptionAddedToCart(delivery: DeliveryDvo) {
        selectedDelivery = delivery
        mobileNumberSaleAnalytics.onDeliveryTypSelected(delivery.deliveryType)
        setState(
            uiState.value.copy(
                deliveryText = getCartComponentTitle(delivery),
                lceState = LCEState.Content
            )
        )
    }

    // Each SIM choice creates a new cart for the session and replaces cartId. Later price
    // calculations and the order therefore use the newest cart.
    private fun onSimTypeChanged(simType: SimType) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = OnSimTypeChangedOnError(this),
            block = {
                cartId = mobileNumbersCartRepository.createMobileNumberSalesCart(
                    sessionId = sessionId,
                    requestModel = MobileNumberSalesCartRequestModel(
                        simType = simType.name,
                        msisdn = launcher.phoneNumber,
                        price = launcher.phoneNumberPrice
                    )
                )
                if (cartId != null) onCartCreated(simType)
            }
        )
    }

    // This is the only place selectedSimType is set. The SIM type is also saved in a background
    // coroutine, separately from the order details.
    private fun onCartCreated(simType: SimType) {
        mobileNumberSaleAnalytics.onSimTypeSelected(simType.name, launcher.phoneNumber)

        setState(
            uiState.value.copy(
                simTypeText = getCartComponentTitle(simType),
                selectedSimType = simType,
                lceState = LCEState.Content
            )
        )

        viewModelScope.launchSafe(
            context = defaultDispatcher,
            block = { currentSaleOrderRepository.saveSimType(simType.name) }
        )
    }

    // Passes the current delivery so the picker can show it. The answer comes back through
    // onNavigationResult.
    private fun onSelectDeliveryClicked() {
        val launcher = SelectDeliveryOptionLauncher(
            isShop = false,
            deliveryDetails = selectedDelivery,
            navigationResultKey = NUMBER_SALE_CART_NAVIGATION_KEY
        )
        setEffectSafely(MobileNumberSalesCartEffect.OpenSelectDelivery(launcher))
    }

    private fun onSelectPaymentClicked() {
        // Opens the cached list when it is not empty. Otherwise it fetches the list for the
        // lowercased platform code on defaultDispatcher, drops BROKER unless the number is an
        // installment one, maps each entry and caches the result. For example, a number at 10000
        // never shows BROKER.
        paymentTypes?.takeIf(List<PaymentTypeDvo>::isNotEmpty)?.let(::openPaymentTypes) ?: viewModelScope.launchSafe(
            context = defaultDispatcher,
            onError = OnSelectPaymentClickedOnError(this),
            block = {
                val platformCode = PLATFORM_CODE.lowercase()
                val types = eshopPaymentRepository.getPaymentTypes(type = platformCode)
                    .filter { !(it.code == PaymentTypeDvo.Code.BROKER.value && !isInstallmentNumber) }
                    .map { paymentType -> paymentTypeDvoMapper.map(from = paymentType) }

                paymentTypes = types
                openPaymentTypes(types)
            }
        )
    }

    // Hands the list and the current choice to the picker so the picker can mark the choice.
    private fun openPaymentTypes(paymentTypes: List<PaymentTypeDvo>) {
        val launcher = SelectPaymentTypeLauncher(
            paymentTypes,
            selectedPaymentType = selectedPaymentType,
            navigationResultKey = NUMBER_SALE_CART_NAVIGATION_KEY
        )
        setEffectSafely(MobileNumberSalesCartEffect.OpenSelectPayment(launcher))
    }

    private fun onSelectSimTypeClicked() {
        val launcher = SelectSimTypeLauncher(
            selectedSimType = uiState.value.selectedSimType,
            navigationResultKey = NUMBER_SALE_CART_NAVIGATION_KEY
        )
        setEffectSafely(MobileNumberSalesCartEffect.OpenSelectSimType(launcher))
    }

    // Passes the current tariff and the launcher's campaignId, which may be null, to the tariff
    // picker.
    private fun onSelectTariffClicked() {
        val launcher = SelectTariffPageLauncher(
            orderType = SelectTariffPageLauncher.TariffType.SALE,
            navigationResultKey = NUMBER_SALE_CART_NAVIGATION_KEY,
            selectedTariff = selectedTariff,
            campaignId = this.launcher.campaignId
        )
        setEffectSafely(MobileNumberSalesCartEffect.OpenSelectTariff(launcher))
    }

    private fun onTermsOfUseClicked() {
        val launcher = PdfViewerLauncher(TERMS_OF_USE_URL)
        setEffectSafely(MobileNumberSalesCartEffect.OpenTermsOfUse(launcher))
    }

    // A tap on the type already in the state is ignored. The new type is written at once and stays
    // even if the price call fails, because onError only resets lceState.
    private fun onNumberActivationTypeSelected(type: NumberActivationType) {
        if (uiState.value.numberActivationType == type) return

        setState(uiState.value.copy(lceState = LCEState.Loading, numberActivationType = type))

        // With no cart, only Content is restored. Analytics fire after the price call, with the
        // label of the type now in the state.
        viewModelScope.launchSafe(
            onError = OnNumberActivationTypeSelectedOnError(this),
            block = {
                cartId?.let { cartId -> getCalculatedPrices(cartId, type) }
                    ?: setState(uiState.value.copy(lceState = LCEState.Content))
                mobileNumberSaleAnalytics.onNumberActivationTypeClicked(getNumberActivationType())
            }
        )
    }

    // Builds the tariff name, a comma and the price text. A period above one uses the text with
    // the period count. For example, period 12 passes the price, 12 and the period label, while
    // period 1 passes only the price and the label.
    private fun getCartComponentTitle(
        tariff: TariffDvo
    ): MobileNumberSalesCartUiState.CartComponentSubtitle {
        // When the tariff has no price, an empty string is passed to the format string.
        val price = tariff.tariffPrice
            ?.toFormattedPrice()
            .orEmpty()

        val paymentPeriod = if (tariff.period > DEFAULT_PAYMENT_PERIOD) {
            resourceManager.getString(
                resource = R.string.eshop_tariff_price_with_period,
                formatArgs = *arrayOf(
                    price.toString(),
                    tariff.period,
                    tariff.periodLabel
                )
            )
        } else {
            resourceManager.getString(
                resource = R.string.eshop_tariff_price,
                formatArgs = *arrayOf(
                    price.toString(),
                    tariff.periodLabel
                )
            )
        }

        // The tariff name and the price text are joined by a comma and two spaces.
        val title = "${tariff.tariffName},  $paymentPeriod"

        return MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.String(title)
        )
    }

    private fun getCartComponentTitle(
        paymentType: PaymentTypeDvo
    ): MobileNumberSalesCartUiState.CartComponentSubtitle =
        MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.String(paymentType.name)
        )

    // Every delivery type, UNAVAILABLE included, passes fullAddress as the resource's format
    // argument.
    private fun getCartComponentTitle(
        delivery: DeliveryDvo
    ): MobileNumberSalesCartUiState.CartComponentSubtitle {
        val resId = when (delivery.deliveryType) {
            DeliveryType.COURIER -> R.string.cart_delivery_description_by_courier
            DeliveryType.PICKUP -> R.string.cart_delivery_description_by_self_pickup
            DeliveryType.UNAVAILABLE -> R.string.eshop_delivery_unavailable
        }

        return MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.Res(resId, delivery.fullAddress)
        )
    }

    // Uses the SIM type's own name resource as the subtitle.
    private fun getCartComponentTitle(
        simType: SimType
    ): MobileNumberSalesCartUiState.CartComponentSubtitle =
        MobileNumberSalesCartUiState.CartComponentSubtitle(
            value = ResourceText.Res(simType.nameResId)
        )

    // Shared error path for the coroutines above. It clears Loading and shows the exception
    // message when there is one, or the generic warning otherwise. It is internal so the OnError
    // handler classes can call it.
    internal suspend fun onError(throwable: Throwable) {
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffect(
            MobileNumberSalesCartEffect.ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(it) }
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        )
    }

    // Picks the toggle key for the current operator. onTariffChanged looks this key up in the
    // toggle map, and the balance key below works the same way.
    private val payByTariffFeatureToggle: String
        get() = when (operatorType) {
            OperatorType.Tele2 -> TELE_2_BTN_ORDER_PAY_TARIFF
            OperatorType.Talrevia -> TALREVIA_BTN_ORDER_PAY_TARIFF
        }

    private val payByBalanceFeatureToggle: String
        get() = when (operatorType) {
            OperatorType.Tele2 -> TELE_2_BTN_ORDER_TOPUP_BALANCE
            OperatorType.Talrevia -> TALREVIA_BTN_ORDER_TOPUP_BALANCE
        }

    // NUMBER_SALE_CART_NAVIGATION_KEY is given to every picker so their results come back to this
    // cart. PLATFORM_CODE is lowercased before it is sent.
    private companion object {
        private const val PLATFORM_CODE = "NUMBER"
        private const val NUMBER_SALE_CART_NAVIGATION_KEY = "NUMBER_SALE_CART_NAVIGATION_KEY"
        private const val ONE = 1
        private const val TWO = 2
        private const val TERMS_OF_USE_URL = "https://eshop.example/images/eshop/terms.pdf"
        private const val TELE_2_BTN_ORDER_PAY_TARIFF = "tele2_btn_order_pay_tariff"
        private const val TALREVIA_BTN_ORDER_PAY_TARIFF = "talrevia_btn_order_pay_tariff"
        private const val TELE_2_BTN_ORDER_TOPUP_BALANCE = "tele2_btn_order_topup_balance"
        private const val TALREVIA_BTN_ORDER_TOPUP_BALANCE = "talrevia_btn_order_topup_balance"
    }
}
