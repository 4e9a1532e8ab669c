/*
 * Loads the details of a mobile-number order, either a porting order (MNP) or a number sale, and
 * drives the follow-up payment flow. onOrderDetailsPageLaunched picks the repository call from
 * launcher.orderType and sends the result through the matching onOrderDetailsFetched overload,
 * which posts it to viewState. Only the sale overload fills the three atomic references. The
 * payment-type methods read those references later, so for sale orders the details should load
 * before they are called. Screen changes go out as one-off events on navigationEvent, and failures
 * become ViewState.Error.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.presentation.analytics.MnpMainAnalytics
import kz.zalvafen.eshop.presentation.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.cart.mappers.PaymentTypeDvoMapper
import kz.zalvafen.eshop.presentation.screen.order.OrderDetailsListDataFactory
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

internal class MobileNumbersDetailsViewModel(
    private val eshopOrderRepository: EshopOrderRepository,
    private val orderDetailsListDataFactory: OrderDetailsListDataFactory,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mnpMainAnalytics: MnpMainAnalytics,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper,
    private val launcher: MobileNumbersOrderDetailsLauncher,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * Every update goes through postValue, so coroutines on any dispatcher can write here.
     * LiveData delivers only the latest of several quick posts, so a Loading followed at once by
     * Data may reach observers as Data alone.
     */
    private val _viewState = MutableLiveData<ViewState<MobileNumbersDetailsPageViewState>>()
    val viewState: LiveData<ViewState<MobileNumbersDetailsPageViewState>> = _viewState

    /**
     * This flow has no replay and no buffer, so emit suspends until current collectors take the
     * event. An event emitted while nothing is collecting is lost.
     */
    private val _navigationEvent = MutableSharedFlow<MobileNumbersDetailsPageViewState>()
    val navigationEvent: SharedFlow<MobileNumbersDetailsPageViewState> = _navigationEvent.asSharedFlow()

    /**
     * These three values are written only by the sale overload of onOrderDetailsFetched. For MNP
     * orders they keep their defaults: null, null and false.
     */
    private val initialPaymentType = AtomicReference<String?>(null)
    private val orderSessionId = AtomicReference<String?>(null)
    private val isInstallmentNumber = AtomicReference<Boolean>(false)

    /**
     * Loading is posted before the fetch starts, so the screen shows progress even when the result
     * arrives quickly.
     */
    fun onOrderDetailsPageLaunched() {
        onLoading()
        when (launcher.orderType) {
            OrderType.MNP -> getMnpOrderDetails(launcher.orderId)
            OrderType.SALE -> getMobileNumbersOrderDetails(launcher.orderId)
        }
    }

    /**
     * Only analytics happen here. The sale price and the porting number come from the
     * repositories, not from the loaded order details.
     */
    fun onActivateEsimButtonClicked() {
        when (launcher.orderType) {
            OrderType.SALE -> mobileNumberSaleAnalytics.onActivateEsimButtonClicked(getSalePhoneNumberPrice())
            OrderType.MNP -> mnpMainAnalytics.onActivateEsimButtonClicked(getPortingPhoneNumber())
        }
    }

    /**
     * The order id and session id come from the caller rather than the stored state. The payment
     * type is whatever currentSaleOrderRepository holds at this point, for example the value saved
     * by onPaymentTypeSelected.
     */
    fun onContinuePaymentClicked(orderId: Long, orderSessionId: String?) {
        viewModelScope.launchSafe(
            context = defaultDispatcher
        ) {
            val paymentLauncher = PaymentProcessLauncher(
                orderId = orderId,
                paymentType = currentSaleOrderRepository.getPaymentType(),
                type = PaymentProcessLauncher.Type.NUMBERS,
                orderSessionId = orderSessionId
            )
            mobileNumberSaleAnalytics.onOrderDetailsRetryButtonClicked()
            _navigationEvent.emit(MobileNumbersDetailsPageViewState.OpenPaymentScreen(paymentLauncher))
        }
    }

    /**
     * For example, when isInstallmentNumber is false the broker code is filtered out, and when it
     * is true the broker code stays. The preselected entry is matched against initialPaymentType
     * without regard to case. It is null when nothing matches or when no sale details were loaded.
     */
    fun onChangePaymentTypeClicked() {
        onLoading()
        viewModelScope.launchSafe(
            onError = { t -> onError(t) }
        ) {
            // Broker payment is only offered for installment-eligible numbers
            val paymentTypes = eshopPaymentRepository.getPaymentTypes("NUMBER".lowercase())
                .filter { type ->
                    !(type.code == PaymentTypeDvo.Code.BROKER.value && !isInstallmentNumber.get())
                }.map { paymentTypeDvoMapper.map(it) }
            mobileNumberSaleAnalytics.onOrderDetailsChangePaymentButtonClicked()
            _navigationEvent.emit(
                MobileNumbersDetailsPageViewState.OpenPaymentTypes(
                    paymentTypes = paymentTypes,
                    selectedPaymentType = paymentTypes.firstOrNull { type -> type.code.value.equals(initialPaymentType.get(), true) }
                )
            )
        }
    }

    /**
     * orderSessionId here is the stored one, which is still null unless sale details have loaded.
     */
    fun onPaymentTypeSelected(paymentType: PaymentTypeDvo) {
        onLoading()
        viewModelScope.launchSafe(
            onError = { throwable -> onError(throwable) }
        ) {
            // The server call runs first. If it throws, onError shows the error, the locally
            // saved type stays as it was, and no navigation happens.
            eshopPaymentRepository.addPaymentType(orderSessionId.get(), launcher.orderId, paymentType.id)
            // The local type is saved only after the server call succeeds, so the two stay in step
            // for later onContinuePaymentClicked calls.
            currentSaleOrderRepository.savePaymentType(paymentType.code.value)
            val paymentLauncher = PaymentProcessLauncher(
                launcher.orderId,
                paymentType.code.value,
                PaymentProcessLauncher.Type.NUMBERS,
                orderSessionId = orderSessionId.get(),
            )
            _navigationEvent.emit(MobileNumbersDetailsPageViewState.OpenPaymentScreen(paymentLauncher))
        }

    }

    /**
     * The repository's return type selects the MNP overload of onOrderDetailsFetched.
     */
    private fun getMnpOrderDetails(orderId: Long) {
        viewModelScope.launchSafe(
            onError = { t -> onError(t) }
        ) {
            val orderDetails = eshopOrderRepository.getMnpOrderDetails(orderId)
            onOrderDetailsFetched(orderDetails, orderId)
        }
    }

    /**
     * The repository's return type selects the sale overload of onOrderDetailsFetched.
     */
    private fun getMobileNumbersOrderDetails(orderId: Long) {
        viewModelScope.launchSafe(
            onError = { t -> onError(t) }
        ) {
            val orderDetails = eshopOrderRepository.getMobileNumberSaleOrderDetails(orderId)
            onOrderDetailsFetched(orderDetails, orderId)
        }
    }

    /**
     * This overload leaves the shared references untouched and gives no orderSessionId to the view
     * data.
     */
    private fun onOrderDetailsFetched(orderDetails: MnpOrderDetailsData, orderId: Long) {
        val orderDetailsList = orderDetailsListDataFactory.getMnpOrderDetailsList(orderId, orderDetails)
        val viewData = MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched(
            orderDetailsList = orderDetailsList,
            customerReceiptLink = orderDetails.customerReceipt,
            billingServiceId = if (orderDetails.simType == "ESIM") orderDetails.billingServiceId else null
        )
        _viewState.postValue(
            ViewState.Data(
                viewData
            )
        )
    }

    /**
     * The references are set before Data is posted, so any action the UI takes after showing the
     * details sees them filled.
     */
    private fun onOrderDetailsFetched(orderDetails: MobileNumberSaleOrderDetailsData, orderId: Long) {
        val orderDetailsList = orderDetailsListDataFactory.getMobileNumbersOrderDetailsList(orderId, orderDetails)
        val viewData = MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched(
            orderDetailsList = orderDetailsList,
            customerReceiptLink = orderDetails.customerReceipt,
            billingServiceId = if (orderDetails.simType == "ESIM") orderDetails.billingServiceId else null,
            orderSessionId = orderDetails.orderSessionId,
        )
        initialPaymentType.set(orderDetails.installmentType)
        // Numbers priced at or above this threshold are eligible for installment payment
        isInstallmentNumber.set(orderDetails.simPrice >= 14500)
        orderSessionId.set(orderDetails.orderSessionId)
        _viewState.postValue(
            ViewState.Data(
                viewData
            )
        )
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    /**
     * The error replaces any Loading or Data currently in viewState.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    private fun getPortingPhoneNumber(): String {
        return mnpLocalStorageRepository.getPortingPhoneNumber()
    }

    private fun getSalePhoneNumberPrice(): Int {
        return currentSaleOrderRepository.phoneNumberPrice
    }

}
