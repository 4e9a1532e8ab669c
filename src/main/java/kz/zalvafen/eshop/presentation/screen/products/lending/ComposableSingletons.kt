/*
 * Preview lambda that renders the lending screen with default state and a no-op action handler.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val productLendingScreenPreview: @Composable () -> Unit = {
        ProductLendingScreen(
            ProductLendingUiState(),
            {},
        )
    }
}
