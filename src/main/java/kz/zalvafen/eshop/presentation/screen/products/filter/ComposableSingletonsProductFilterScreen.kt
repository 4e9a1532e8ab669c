/*
 * Holds a composable lambda that draws ProductFilterScreen with a default ProductFilterUiState and
 * an empty action handler, so any action it sends is dropped.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import androidx.compose.runtime.Composable

internal val productFilterScreenLambda: @Composable () -> Unit = {
            ProductFilterScreen(
                uiState = ProductFilterUiState(),
                onAction = {}
            )
}
