/*
 * Screen state for the order list, holding the toolbar title and a read-only list of the orders to
 * display.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

data class OrdersListUiState(
    val toolbarTitle: String,
    val orders: ImmutableList<OrderUi>
)
