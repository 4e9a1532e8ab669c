package kz.zalvafen.eshop.presentation.screen.products.lending

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * Renders the screen with default state and an action handler that ignores every action.
     */
    val lambda_1262005727: @Composable () -> Unit = {
        ProductLendingScreen(
            ProductLendingUiState(),
            {},
        )
    }
}
