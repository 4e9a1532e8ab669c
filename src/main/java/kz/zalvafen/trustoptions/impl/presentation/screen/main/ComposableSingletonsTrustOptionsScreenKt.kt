/*
 * Preview content: one lambda shows the loading shimmer, the other shows the screen with mock
 * state and a no-op action handler.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import androidx.compose.runtime.Composable

internal val shimmerPreview: @Composable () -> Unit = {
    TrustOptionsScreenShimmer()
}

internal val screenPreview: @Composable () -> Unit = {
    val uiState = mockUiState()
    TrustOptionsScreen(uiState = uiState, onAction = {})
}
