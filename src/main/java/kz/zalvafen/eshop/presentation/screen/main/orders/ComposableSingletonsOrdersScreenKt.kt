/*
 * Holds preview content for OrdersScreen. One preview shows two orders with Content, and the other
 * shows Content only, relying on the OrdersUiState defaults for the rest. Both pass an empty
 * action lambda, so taps do nothing.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.eshop.domain.model.order.OrderData

object ComposableSingletonsOrdersScreenKt {

    internal val twoOrdersPreview: @Composable () -> Unit = {
        val state = OrdersUiState(
            LCEState.Content,
            immutableListOf(
                listOf(
                    OrderData(235879L, 7, "Завершен"),
                    OrderData(235880L, 1, "В обработке")
                )
            )
        )
        OrdersScreen(state, {})
    }

    internal val noOrdersPreview: @Composable () -> Unit = {
        val state = OrdersUiState(LCEState.Content)
        OrdersScreen(state, {})
    }
}
