/*
 * Declares the one-off events of the orders screen, both implementing DebounceEffect: opening
 * order details with the given launch arguments, or closing.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsLauncher

/**
 * @see OrdersScreen
 */
sealed interface OrdersEffect : DebounceEffect {

    /**
     * @param launcher launch arguments
     */
    class OpenOrderDetails(
        val launcher: OrderDetailsLauncher
    ) : OrdersEffect

    data object Close : OrdersEffect
}
