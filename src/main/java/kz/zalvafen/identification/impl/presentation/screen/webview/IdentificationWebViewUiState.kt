/*
 * Holds the single URL the identification WebView loads.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import kz.zalvafen.core.domain.util.ext.empty

data class IdentificationWebViewUiState(
    val url: String = String.empty,
)
