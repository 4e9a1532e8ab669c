package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import androidx.compose.runtime.Composable

// Preview content for the insurance tabs screen built from mock state.
object ComposableSingletons {
    /**
     * Both previews render identical mock state with a no-op action handler.
     */
    val firstPreviewContent = @Composable {
        InsuranceTabsScreen(state = mockUiState(), onAction = {})
    }

    val secondPreviewContent = @Composable {
        InsuranceTabsScreen(state = mockUiState(), onAction = {})
    }
}
