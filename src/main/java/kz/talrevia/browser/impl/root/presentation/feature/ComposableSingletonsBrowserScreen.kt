/*
 * Holds a preview composable that renders BrowserScreen with a fixed, finished-loading state and a
 * valid example URL, ignoring every action.
 */
package kz.talrevia.browser.impl.root.presentation.feature

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBrowserScreen {
    val browserScreenPreview: @Composable () -> Unit = {
        BrowserScreen(
            uiState = BrowserUiState(
                isLoading = false,
                title = "Делись ресурсами",
                isValidUrl = true,
                url = "https://example.com"
            ),
            onAction = {}
        )
    }
}
