/*
 * Loads the details of a mobile number order and publishes them as view states through LiveData
 * for the order details page. The page first calls onOrderDetailsPageLaunched, which posts a
 * progress state, records the order type and starts the MNP or the sale fetch. Each fetch runs in
 * viewModelScope and then posts either a Data state with the factory-built rows or an Error state.
 * The stored order type is the only state shared between calls: onActivateEsimButtonClicked uses
 * it to pick which analytics object gets the eSIM event.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.MobileNumbersLocalStorageRepository
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType
import kz.zalvafen.eshop.presentation.mnp.main.order.model.MobileNumbersOrderDVO
import kz.zalvafen.eshop.presentation.order.details.OrderDetailsListDataFactory

class MobileNumbersDetailsViewModel(
    private val eshopOrderRepository: EshopOrderRepository,
    private val orderDetailsListDataFactory: OrderDetailsListDataFactory,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mnpAnalytics: MnpAnalytics,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val mobileNumbersLocalStorageRepository: MobileNumbersLocalStorageRepository
) : ViewModel() {

    private val _viewState: MutableLiveData<ViewState<MobileNumbersDetailsPageViewState>> = MutableLiveData()
    val viewState: LiveData<ViewState<MobileNumbersDetailsPageViewState>> = _viewState

    /**
     * Null until the first page launch, so eSIM clicks before that send no event; each later
     * launch overwrites it with that order's type.
     */
    private var orderType: OrderType? = null

    fun onOrderDetailsPageLaunched(mobileNumbersOrder: MobileNumbersOrderDVO) {
        // Loading is posted before the fetch starts, so the page shows progress until a Data or
        // Error state replaces it.
        onLoading()
        orderType = mobileNumbersOrder.orderType
        when (mobileNumbersOrder.orderType) {
            OrderType.MNP -> getMnpOrderDetails(orderId = mobileNumbersOrder.orderId)
            OrderType.SALE -> getMobileNumbersOrderDetails(orderId = mobileNumbersOrder.orderId)
        }
    }

    fun onActivateEsimButtonClicked() {
        when (orderType) {
            OrderType.MNP -> mnpAnalytics.onActivateEsimButtonClicked(phoneNumber = getPortingPhoneNumber())
            OrderType.SALE -> mobileNumberSaleAnalytics.onActivateEsimButtonClicked(phoneNumberPrice = getSalePhoneNumberPrice())
            null -> Unit
        }
    }

    private fun getMnpOrderDetails(orderId: Long) {
        // The onError lambda given here turns a failed fetch into a posted Error state instead of
        // leaving the page in Loading.
        viewModelScope.launchSafe(
            onError = { onError(it) }
        ) {
            val orderDetails = eshopOrderRepository.getMnpOrderDetails(orderId = orderId)
            onOrderDetailsFetched(orderDetails, orderId)
        }
    }

    private fun getMobileNumbersOrderDetails(orderId: Long) {
        viewModelScope.launchSafe(
            onError = { onError(it) }
        ) {
            val orderDetails = eshopOrderRepository.getMobileNumberSaleOrderDetails(orderId = orderId)
            onOrderDetailsFetched(orderDetails, orderId)
        }
    }

    /**
     * Chosen over the sale overload by the static type of the MNP repository result; rows come
     * from the factory's MNP method, and postValue lets this run off the main thread.
     */
    private fun onOrderDetailsFetched(orderDetails: MnpOrderDetailsData, orderId: Long) {
        val orderList = orderDetailsListDataFactory.getMnpOrderDetailsList(orderId, orderDetails)
        _viewState.postValue(
            ViewState.Data(
                MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched(
                    orderList,
                    orderDetails.customerReceipt,
                    // The billing service id is only relevant for eSIM orders
                    if (orderDetails.simType == SimType.ESIM.name) orderDetails.billingServiceId else null
                )
            )
        )
    }

    /**
     * Sale counterpart of the MNP overload: rows come from the mobile numbers factory method, and
     * the billing service id is likewise kept only when simType equals the ESIM constant's name,
     * so "ESIM" keeps it while any other string or null gives null.
     */
    private fun onOrderDetailsFetched(orderDetails: MobileNumberSaleOrderDetailsData, orderId: Long) {
        val orderList = orderDetailsListDataFactory.getMobileNumbersOrderDetailsList(orderId, orderDetails)
        _viewState.postValue(
            ViewState.Data(
                MobileNumbersDetailsPageViewState.MobileNumbersDetailsFetched(
                    orderList,
                    orderDetails.customerReceipt,
                    if (orderDetails.simType == SimType.ESIM.name) orderDetails.billingServiceId else null
                )
            )
        )
    }

    /**
     * postValue delivers on the main thread, and if several values are posted before delivery only
     * the last reaches observers, so a fast Data can replace this Loading unseen.
     */
    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    /**
     * Read from MNP local storage at click time, so the event carries whatever number storage
     * holds then, not one saved with the order.
     */
    private fun getPortingPhoneNumber(): String {
        return mnpLocalStorageRepository.portingPhoneNumber
    }

    /**
     * Sale analytics send the stored number price as an Int rather than the phone number itself.
     */
    private fun getSalePhoneNumberPrice(): Int {
        return mobileNumbersLocalStorageRepository.phoneNumberPrice
    }
}
