/*
 * Drives a mobile-number-porting cart screen: it gathers a SIM type, tariff, delivery option and
 * contact phone, sends each choice to backend cart repositories under one random session id, and
 * reports every change as a one-off view state on a single LiveData. Dialog results come in
 * through onNavigationResult, which records the choice, logs analytics and launches a request that
 * posts a changed state once it succeeds. Choosing a SIM type creates the cart and yields cartId.
 * Continuing needs that id to open OTP confirmation, and the OTP result creates the order and
 * saves its details locally. A failure in any launched block becomes an Error state.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.delivery.api.domain.model.delivery.DeliveryByCourierApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupDeliveryApiModelRequest
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupRequestModel
import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.api.presentation.mapper.DeliveryDvoToAddressDataMapper
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.libraries.common.domain.source.local.EshopTemporaryStorage
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mnp.impl.domain.model.MnpCartRequestModel
import kz.zalvafen.mnp.impl.domain.repository.MnpRepository
import kz.zalvafen.mnp.impl.presentation.analytics.MnpAnalytics
import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata
import kz.zalvafen.mobile.number.api.domain.model.MobileNumbersOrder
import kz.zalvafen.mobile.number.api.domain.repository.MobileNumbersRepository
import kz.zalvafen.otp.api.presentation.screen.otp.OtpResult
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.tariff.api.domain.model.CartTariffRequestModel
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.models.TariffDvo
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult

/**
 * State is always sent with postValue, so a launched block can post it from whichever thread it
 * runs on.
 */
class MnpCartViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mnpRepository: MnpRepository,
    private val tariffRepository: TariffRepository,
    private val deliveryRepository: DeliveryRepository,
    private val mobileNumbersRepository: MobileNumbersRepository,
    private val temporaryStorageRepository: EshopTemporaryStorage<DeeplinkMetadata>,
    private val selfPickupUiModelToAddressDataMapper: DeliveryDvoToAddressDataMapper,
    private val mnpAnalytics: MnpAnalytics
) : ViewModel() {

    /**
     * Stays null until a SIM type result arrives, and onContinueClicked treats null as not chosen.
     */
    private var selectedSimType: SimType? = null
    private var deliveryDetails: DeliveryDvo? = null
    private var selectedTariff: TariffDvo? = null
    /**
     * Set only after createMnpCart succeeds. While it is null, continuing opens no OTP screen and
     * an OTP result creates no order.
     */
    private var cartId: Int? = null
    /**
     * Null or empty counts as valid in onContinueClicked, and it is passed unchanged into the
     * order.
     */
    private var contactPhoneNumber: String? = null
    /**
     * Empty until onMnpCartPageLaunched sets it. It is sent as userMSISDN in the cart, tariff and
     * delivery requests and is logged with every analytics event.
     */
    private var portingPhoneNumber: String = String.empty
    /**
     * Generated once per view model, so the cart, tariff and delivery calls and the OTP screen all
     * share the same session.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    private val _viewState = MutableLiveData<Event<ViewState<MnpCartViewState>>>()
    internal val viewState: LiveData<Event<ViewState<MnpCartViewState>>> = _viewState

    /**
     * Stores the number before any selection is made, so every later request and analytics call
     * carries it.
     */
    fun onMnpCartPageLaunched(phoneNumber: String) {
        portingPhoneNumber = phoneNumber
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.PhoneNumberFetched(phoneNumber = phoneNumber))))
    }

    /**
     * Re-posts the current tariff, which may be null, without changing it. The SIM and delivery
     * handlers below do the same with their own fields.
     */
    fun onSelectTariffDialogHasChosen() {
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.SelectTariffDialogHasChosen(selectedTariff))))
    }

    fun onSelectSimTypeDialogHasChosen() {
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.SelectSimTypeDialogHasChosen(selectedSimType))))
    }

    fun onSelectDeliveryOptionHasChosen() {
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.SelectDeliveryOptionDialogHasChosen(deliveryDetails))))
    }

    fun onContactPhoneNumberChanged(contactPhoneNumber: String) {
        this.contactPhoneNumber = contactPhoneNumber
    }

    /**
     * Delivery counts as valid for eSIM even without details, but any other SIM type needs
     * details. For example, a physical SIM with no delivery yields CartComponentsNotValid with
     * isDeliveryOptionHasChosen false.
     */
    fun onContinueClicked() {
        val isDeliveryValid = selectedSimType == SimType.ESIM || deliveryDetails != null
        val isSimChosen = selectedSimType != null
        val isTariffSelected = selectedTariff != null
        // orEmpty turns null into an empty string, so null, empty or exactly 10 characters pass. A
        // 5-character entry fails.
        val isPhoneNumberValid = contactPhoneNumber.orEmpty().run {
            length == 10 || isNullOrEmpty()
        }
        if (isDeliveryValid && isSimChosen && isTariffSelected && isPhoneNumberValid) {
            // Loading is posted before cartId is checked, and the OTP screen opens only when the
            // cart already exists.
            onLoading()
            cartId?.let {
                openOtpScreen()
            }
        } else {
            _viewState.postValue(
                Event(
                    ViewState.Data(
                        MnpCartViewState.CartComponentsNotValid(
                            isDeliveryOptionHasChosen = isDeliveryValid,
                            isSimTypeHasChosen = isSimChosen,
                            isTariffHasChosen = isTariffSelected,
                            isContactPhoneNumberValid = isPhoneNumberValid,
                        )
                    )
                )
            )
        }
    }

    private fun openOtpScreen() {
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.OtpConfirmation(sessionId))))
    }

    /**
     * Dispatches on the runtime type of the result, and any other type is ignored.
     */
    fun onNavigationResult(result: Any) {
        when (result) {
            is SimType -> {
                onSimTypeChanged(result)
            }
            is SelectTariffNavigationResult -> {
                onTariffChanged(result.selectedTariff)
            }
            is SelectDeliveryOptionResult -> {
                onSelectDeliveryOptionResult(result)
            }
            is OtpResult.AdditionalAction -> {
                cartId?.let { cartId ->
                    createOrder(cartId)
                }
            }
        }
    }

    private fun onTariffChanged(selectedTariff: TariffDvo) {
        this.selectedTariff = selectedTariff
        mnpAnalytics.onTariffSelected(
            tariff = selectedTariff.tariffNameWithPrice,
            phoneNumber = portingPhoneNumber
        )
        addTariffToCart(selectedTariff)
    }

    /**
     * When delivery is unavailable, the user is sent to the main page and the earlier delivery
     * details are kept.
     */
    private fun onSelectDeliveryOptionResult(result: SelectDeliveryOptionResult) {
        if (result.isDeliveryAvailable.not()) {
            _viewState.postValue(Event(ViewState.Data(MnpCartViewState.OpenMnpMainPage)))
            return
        }
        onDeliveryDetailsChanged(result.deliveryDetails)
    }

    /**
     * The details are stored before the request runs, so continue validation sees them even if
     * adding them to the cart fails.
     */
    private fun onDeliveryDetailsChanged(deliveryDetails: DeliveryDvo) {
        this.deliveryDetails = deliveryDetails
        mnpAnalytics.onDeliveryTypSelected(
            phoneNumber = portingPhoneNumber,
            deliveryType = deliveryDetails.deliveryType
        )
        // Only PICKUP uses self pickup, and every other delivery type goes through the courier
        // request.
        when (deliveryDetails.deliveryType) {
            DeliveryType.PICKUP -> {
                addSelfPickupDeliveryToCart(deliveryDetails.selfPickupPointGuid)
            }
            else -> {
                addCourierDeliveryToCart(deliveryDetails)
            }
        }
    }

    /**
     * A null selection clears the field without creating a cart. Each non-null selection creates a
     * new cart and replaces cartId.
     */
    private fun onSimTypeChanged(selectedSimType: SimType?) {
        this.selectedSimType = selectedSimType
        selectedSimType?.let { simType ->
            mnpAnalytics.onSimTypeSelected(
                simType = simType.name,
                phoneNumber = portingPhoneNumber
            )
            createMnpCart(simType)
        }
    }

    private fun addCourierDeliveryToCart(deliveryDetails: DeliveryDvo) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                deliveryRepository.addCourierDeliveryToSimCart(
                    sessionId = sessionId,
                    deliveryByCourierApiModelRequest = getDeliveryByCourierRequestModel(deliveryDetails),
                )
                onDeliveryOptionAddedToCart()
            }
        )
    }

    /**
     * The mapper turns the chosen delivery details into the address payload sent with the courier
     * request.
     */
    private fun getDeliveryByCourierRequestModel(deliveryDetails: DeliveryDvo): DeliveryByCourierApiModelRequest {
        return DeliveryByCourierApiModelRequest(
            // delivery type code for courier delivery
            type = 1,
            userMSISDN = portingPhoneNumber,
            delivery = selfPickupUiModelToAddressDataMapper.map(deliveryDetails)
        )
    }

    /**
     * The pickup point guid may be null and is passed on as the branch unchanged.
     */
    private fun addSelfPickupDeliveryToCart(selfPickupPointGuid: String?) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                deliveryRepository.addSelfPickUpDeliveryToSimCart(
                    sessionId = sessionId,
                    selfPickupDeliveryApiModelRequest = getSelfPickupDeliveryRequestModel(selfPickupPointGuid),
                )
                onDeliveryOptionAddedToCart()
            }
        )
    }

    private fun getSelfPickupDeliveryRequestModel(selfPickupPointGuid: String?): SelfPickupDeliveryApiModelRequest {
        return SelfPickupDeliveryApiModelRequest(
            // delivery type code for self pickup
            type = 2,
            userMSISDN = portingPhoneNumber,
            pickup = SelfPickupRequestModel(branch = selfPickupPointGuid)
        )
    }

    /**
     * Reads deliveryDetails when the request finishes, so the newest selection is posted. If the
     * field is null, the elvis return posts nothing.
     */
    private fun onDeliveryOptionAddedToCart() {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    MnpCartViewState.DeliveryDetailsChanged(
                        deliveryDetails ?: return
                    )
                )
            )
        )
    }

    /**
     * TariffChanged is posted only after the repository call returns. A failure goes to onError
     * instead.
     */
    private fun addTariffToCart(tariffDetails: TariffDvo) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                tariffRepository.addMobileNumberTariffToCart(
                    sessionId = sessionId,
                    mnpCartTariffRequestModel = createCartTariffRequestModel(tariffDetails),
                )
                _viewState.postValue(Event(ViewState.Data(MnpCartViewState.TariffChanged(tariffDetails))))
            }
        )
    }

    /**
     * The request model is built when the block runs, from the SIM type stored just before launch.
     */
    private fun createMnpCart(simType: SimType) {
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                cartId = mnpRepository.createMnpCart(sessionId, getMnpCartCartRequestModel())
                _viewState.postValue(Event(ViewState.Data(MnpCartViewState.SimTypeChanged(simType))))
            }
        )
    }

    /**
     * Analytics is logged before the request starts and receives an empty string when no contact
     * phone was given.
     */
    private fun createOrder(cartId: Int) {
        mnpAnalytics.onContactPhoneFilled(contactPhoneNumber.orEmpty())
        viewModelScope.launchSafe(
            onError = ::onError,
            block = {
                val order = MobileNumbersOrder(
                    contactPhone = contactPhoneNumber,
                    deeplinkMetadata = temporaryStorageRepository.consume()
                )
                onOrderCreated(orderId = mobileNumbersRepository.createOrder(cartId, order))
            }
        )
    }

    /**
     * Saves the order id first, then the SIM type name and each tariff field only when present,
     * and finally posts that order creation finished.
     */
    private fun onOrderCreated(orderId: Long) {
        mnpAnalytics.onBeginPaymentButtonClicked(portingPhoneNumber)
        mnpLocalStorageRepository.saveOrderId(orderId)
        selectedSimType?.let { mnpLocalStorageRepository.saveSimType(it.name) }
        selectedTariff?.tariffId?.let(mnpLocalStorageRepository::saveTariffId)
        selectedTariff?.isContract?.let(mnpLocalStorageRepository::saveIsTariffContract)
        _viewState.postValue(Event(ViewState.Data(MnpCartViewState.OrderCreationFinished)))
    }

    /**
     * Copies the tariff fields into the cart request, with the tariff period sent as
     * installmentPlan.
     */
    private fun createCartTariffRequestModel(tariff: TariffDvo) =
        CartTariffRequestModel(
            tariffId = tariff.tariffId,
            price = tariff.tariffPrice,
            installmentPlan = tariff.period,
            name = tariff.tariffName,
            userMSISDN = portingPhoneNumber
        )

    /**
     * Only called after a non-null SIM type has been stored. On a null name, toString would
     * produce the text "null".
     */
    private fun getMnpCartCartRequestModel() =
        MnpCartRequestModel(
            simType = selectedSimType?.name.toString(),
            msisdn = portingPhoneNumber
        )

    /**
     * Shows progress loading and is posted only from a successful continue check.
     */
    private fun onLoading() {
        _viewState.postValue(Event(ViewState.Loading(LoadingType.Progress)))
    }

    /**
     * Shared error handler for every launched request, and it wraps the throwable in an Error view
     * state.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(Event(ViewState.Error(throwable)))
    }
}
