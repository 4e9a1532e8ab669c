/*
 * Turns the order status from the repository into a view state for the bank scoring screen.
 * onCheckOrderStatus fetches the status for an order id and onOrderStatusChecked maps its code to
 * a state, while any thrown error becomes ViewState.Error. Every state is published with
 * postValue, so it can come from a background coroutine. The webViewOnScreen flag lets the bank
 * link be shown only once per ViewModel instance.
 */
package kz.zalvafen.eshop.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.payment.api.domain.models.OrderStatusData
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository

class BankScoringViewModel(
        private val eshopOrderRepository: EshopOrderRepository,
        private val eshopAnalytics: EshopAnalytics
): ViewModel() {

    /**
     * Set on the first status 6 that carries a link and never reset here, so later status 6
     * results post BankScoringInProgress instead of opening the link again.
     */
    private var webViewOnScreen: Boolean = false

    private val _viewState: MutableLiveData<ViewState<BankScoringPageViewState>> = MutableLiveData()
    val viewState: LiveData<ViewState<BankScoringPageViewState>>
        get() = _viewState

    fun onCheckOrderStatus(orderId: Long) {
        viewModelScope.launchSafe(
                onError = { onError(it) }
        ) {
            val data = eshopOrderRepository.checkOrderStatus(orderId)
            onOrderStatusChecked(data)
        }
    }

    private fun onOrderStatusChecked(orderStatusData: OrderStatusData) {
        // Only codes 5, 6 and 13 report a scoring result to analytics. For example, status 12
        // posts OrderPaid with no analytics call, and status 3 posts BankScoringInProgress with
        // retryAfter.
        when(orderStatusData.status) {
            5 -> {
                _viewState.postValue(ViewState.Data(BankScoringPageViewState.BankScoringFailed))
                eshopAnalytics.onScoringResult(false)
            }
            6 -> {
                // If bankWebViewLink is null, no view state is posted, but analytics still records
                // success.
                orderStatusData.bankWebViewLink?.let { onOrderStatusSuccess(it, orderStatusData.retryAfter) }
                eshopAnalytics.onScoringResult(true)
            }
            13 -> {
                _viewState.postValue(ViewState.Data(BankScoringPageViewState.OrderPaid))
                eshopAnalytics.onScoringResult(true)
            }
            else -> {
                if (orderStatusData.status >= 12) {
                    _viewState.postValue(ViewState.Data(BankScoringPageViewState.OrderPaid))
                } else {
                    _viewState.postValue(ViewState.Data(BankScoringPageViewState.BankScoringInProgress(orderStatusData.retryAfter)))
                }
            }
        }
    }

    private fun onOrderStatusSuccess(bankWebViewLink: String, retryAfter: Int) {
        if (!webViewOnScreen) {
            webViewOnScreen = true
            _viewState.postValue(ViewState.Data(BankScoringPageViewState
                    .BankScoringFinishedSuccessfully(bankWebViewLink, retryAfter)))
        } else {
            _viewState.postValue(ViewState.Data(BankScoringPageViewState.BankScoringInProgress(retryAfter)))
        }

    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

}
