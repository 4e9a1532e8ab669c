/*
 * Holds two reusable composable lambdas: one that renders nothing, and a preview of the order
 * details screen.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderDetailsScreenKt {
    internal val emptyContent: @Composable () -> Unit = @Composable {
    }

    /**
     * Renders only an order id of 42 and discards every action.
     */
    internal val orderDetailsScreenPreview: @Composable () -> Unit = @Composable {
        OrderDetailsScreen(
            uiState = OrderDetailsUiState(
                orderId = 42L,
            ),
            onAction = {},
        )
    }
}
