/*
 * Immutable browser screen state that starts with an empty URL, no event and Loading.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.webkit.WebView
import java.lang.ref.WeakReference
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The WebView is held weakly, so this state does not keep the view alive.
 */
internal data class GameCenterBrowserUiState(
    val url: String = String.empty,
    val authorizedHost: String? = null,
    val webView: WeakReference<WebView> = WeakReference(null),
    val eventToWebView: String? = null,
    val lceState: LCEState = LCEState.Loading,
)
