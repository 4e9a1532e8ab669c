/*
 * Immutable browser screen state: loading flag, title, URL validity and URL.
 */
package kz.talrevia.browser.impl.root.presentation.feature

data class BrowserUiState(
    val isLoading: Boolean,
    val title: String,
    val isValidUrl: Boolean,
    val url: String = "",
)
