/*
 * Renders the success screen with a sample order id and ignored actions.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

import androidx.compose.runtime.Composable

@Composable
fun OrderSuccessScreenPreview() {
    OrderSuccessScreen(
        uiState = OrderSuccessUiState(orderId = 42L),
        onAction = {}
    )
}
