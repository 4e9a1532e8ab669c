/*
 * Holds what the orders screen renders: a load state, the list of orders and a refresh flag.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.order.OrderData

data class OrdersUiState(
    val lceState: LCEState = LCEState.Loading,
    val orders: ImmutableList<OrderData> = immutableListOf(),
    val isRefreshing: Boolean = false,
)
