/*
 * Holds the one URL the verification WebView loads, empty by default.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import kz.zalvafen.core.domain.util.ext.empty

internal data class Sim2CardVerificationWebViewUiState(
    val url: String = String.empty,
)
