/*
 * Holds one composable lambda that draws DetailsScreen with state from mockUiState.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    internal val previewContent: @Composable () -> Unit = @Composable {
        DetailsScreen(mockUiState())
    }
}
