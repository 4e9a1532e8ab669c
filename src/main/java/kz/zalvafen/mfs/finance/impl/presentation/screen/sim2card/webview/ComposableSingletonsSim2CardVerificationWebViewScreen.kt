/*
 * Renders the verification web view screen in two design-tool previews, one per app theme, each
 * given the same mock state and an action handler that does nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Preview
@Composable
private fun Sim2CardVerificationWebViewScreenTele2Preview() {
    Tele2AppTheme {
        Sim2CardVerificationWebViewScreen(
            uiState = mockUiState(),
            onAction = remember { {} }
        )
    }
}

@Preview
@Composable
private fun Sim2CardVerificationWebViewScreenTalreviaPreview() {
    TalreviaAppTheme {
        Sim2CardVerificationWebViewScreen(
          uiState = mockUiState(),
            onAction = remember { {} }
        )
    }
}
