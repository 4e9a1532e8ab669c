/*
 * Lists the two data outcomes the orders page handles, a fetched order list or an unauthorized
 * user.
 */
package kz.zalvafen.eshop.presentation.main.orders

import kz.zalvafen.eshop.domain.model.order.OrderData

sealed class OrdersPageViewState {

    /** Список заказов получен */
    data class OrdersFetched(val orderList: List<OrderData>) : OrdersPageViewState()

    /** Пользователь не авторизован */
    object UserIsNotAuthorized : OrdersPageViewState()
}
