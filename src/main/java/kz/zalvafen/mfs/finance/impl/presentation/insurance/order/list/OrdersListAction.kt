/*
 * User intents the orders list screen sends through onAction: tapping an order or pressing back.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

sealed interface OrdersListAction {
    data class OnOrderClicked(
        val order: OrderUi,
    ) : OrdersListAction

    data object OnBackButtonClicked : OrdersListAction
}
