/*
 * Holds what the browser screen shows: its LCE state, title, a url or raw data to load, bar
 * styles, and optional JavaScript interfaces keyed by string.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

import kz.zalvafen.browser.api.presentation.screen.StatusBarType
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class BrowserUiState(
    val state: LCEState,
    val title: String,
    val url: String = String.empty,
    val data: String? = null,
    val toolbarType: ToolbarType,
    val statusBarType: StatusBarType,
    val javascriptInterfaces: Map<String, Any>? = null,
)
