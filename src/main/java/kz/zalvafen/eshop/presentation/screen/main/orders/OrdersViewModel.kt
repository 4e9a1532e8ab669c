/*
 * Loads the user's orders into UI state and turns user actions into one-shot effects. Construction
 * starts a load right away, and retry and refresh repeat it. A retry shows the loading state,
 * while a refresh keeps the current content and sets a refreshing flag. Every load ends in
 * onOrdersFetched or onError, and both set isRefreshing back to false. An order click logs an
 * analytics event before it emits the details effect.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.presentation.analytics.devices.DeviceOrderAnalytics
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsLauncher

internal class OrdersViewModel(
    private val orderRepository: EshopOrderRepository,
    private val deviceOrderAnalytics: DeviceOrderAnalytics
) : ReplyViewModel<OrdersAction, OrdersUiState, OrdersEffect>(OrdersUiState()) {

    init {
        // Starts the first load on creation, so the screen is in the loading state before any
        // action arrives.
        getOrderList(isRefreshing = false)
    }

    override fun action(action: OrdersAction) {
        when (action) {
            is OrdersAction.OnRetryClicked -> getOrderList(isRefreshing = false)
            is OrdersAction.OnRefresh -> getOrderList(isRefreshing = true)
            is OrdersAction.OnOrderClicked -> onOrderClicked(action.orderId)
            is OrdersAction.OnClose -> setEffectSafely(OrdersEffect.Close)
        }
    }

    private fun onOrderClicked(orderId: Long) {
        deviceOrderAnalytics.onOrderClicked()
        setEffectSafely(OrdersEffect.OpenOrderDetails(OrderDetailsLauncher(orderId = orderId)))
    }

    private fun getOrderList(isRefreshing: Boolean) {
        // A pull-to-refresh keeps the current content; otherwise show the loading state
        setState(
            if (isRefreshing) {
                uiState.value.copy(isRefreshing = true)
            } else {
                uiState.value.copy(lceState = LCEState.Loading)
            }
        )
        val userId = orderRepository.getUserId()
        // A null or blank user id skips the repository call and shows empty content instead of an
        // error.
        if (!userId.isNullOrBlank()) {
            viewModelScope.launchSafe(
                onError = { onError(it) },
                block = {
                    val list = orderRepository.getOrderListByUserId(userId)
                    onOrdersFetched(list)
                })
        } else {
            onOrdersFetched(emptyList())
        }
    }

    /**
     * Sets the content state and stores the list wrapped by immutableListOf, whether the list came
     * from the repository or is the empty one.
     */
    private fun onOrdersFetched(orders: List<OrderData>) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                orders = immutableListOf(orders),
                isRefreshing = false
            )
        )
    }

    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable),
                isRefreshing = false
            )
        )
    }
}
