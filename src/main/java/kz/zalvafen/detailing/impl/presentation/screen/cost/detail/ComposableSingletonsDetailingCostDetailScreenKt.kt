/*
 * Holds one composable lambda that draws DetailingCostDetailScreen with state from mockUiState().
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsDetailingCostDetailScreenKt {
    // Shows the screen with mock data
    val previewContent: @Composable () -> Unit = {
        DetailingCostDetailScreen(mockUiState())
    }
}
