package kz.zalvafen.eshop.presentation.screen.products.checkout

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance of each composable lambda, so callers reuse these instead of building
 * new ones.
 */
internal object ComposableSingletonsProductCheckoutScreen {
    // Empty slot content
    internal val emptyContent: @Composable () -> Unit = {}

    // Screen with default state and an action handler that ignores everything
    internal val previewContent: @Composable () -> Unit = {
        ProductCheckoutScreen(
            ProductCheckoutUiState(),
            {}
        )
    }
}
