/*
 * Renders the main screen in the Compose preview using mock state, and ignores every action.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TrustGigabytesScreenPreview() {
    TrustGigabytesScreen(uiState = mockUiState(), onAction = {})
}
