/*
 * Loads one shop order's details and exposes them to the order details screen as a LiveData view
 * state. onOrderDetailsPageLaunched posts Loading, stores the isFinalScreen flag, then fetches the
 * order in viewModelScope. On success, the data is mapped through OrderDetailsListDataFactory into
 * OrderDetailsFetched along with the customer receipt, and any exception becomes an Error state.
 * The stored flag is read only after the fetch, to decide whether a success-order analytics event
 * is sent.
 */
package kz.zalvafen.eshop.presentation.order.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.model.LoadingType
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository

class OrderDetailsViewModel(
    private val eshopOrderRepository: EshopOrderRepository,
    private val orderDetailsListDataFactory: OrderDetailsListDataFactory,
    private val eshopAnalytics: EshopAnalytics
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState<OrderDetailsPageViewState>>()
    val viewState: LiveData<ViewState<OrderDetailsPageViewState>>
        get() = _viewState

    /**
     * Assigned before getOrderDetails starts, so onOrderDetailsFetched reads the flag passed by
     * the most recent launch.
     */
    private var isFinalScreen: Boolean = false

    fun onOrderDetailsPageLaunched(isFinalScreen: Boolean, orderId: Long) {
        // Loading is posted before the request begins, so observers see progress until Data or
        // Error replaces it.
        onLoading()
        this.isFinalScreen = isFinalScreen
        getOrderDetails(orderId)
    }

    private fun getOrderDetails(orderId: Long) {
        // Any exception from the repository call is handed to onExceptionHandler and becomes an
        // Error state instead of a Data state.
        viewModelScope.launchSafe(
            onExceptionHandler = { t ->
                onError(t)
            }
        ) {
            (eshopOrderRepository.getShopOrderDetails(orderId)).apply {
                onOrderDetailsFetched(this, orderId)
            }
        }
    }

    private fun onOrderDetailsFetched(
        orderDetails: ShopOrderDetailsData,
        orderId: Long
    ) {
        // Analytics fire only on the final screen; a null tariffName is sent as an empty string
        // and the total price is sent as its string form.
        if (isFinalScreen) {
            eshopAnalytics.onSuccessOrderPage(
                orderId = orderId.toString(),
                tariffName = orderDetails.tariffName ?: "",
                totalAmount = orderDetails.totalPrice.toString(),
                deliveryType = orderDetails.deliveryType
            )
        }
        val viewState =
            OrderDetailsPageViewState.OrderDetailsFetched(
                orderDetailsListDataFactory.getShopOrderDetailsList(orderDetails),
                orderDetails.customerReceipt
            )
        // postValue allows the call from a background thread; if several values are posted before
        // the main thread runs, observers receive only the last one.
        _viewState.postValue(ViewState.Data(viewState))
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(LoadingType.Progress))
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable = throwable))
    }
}
