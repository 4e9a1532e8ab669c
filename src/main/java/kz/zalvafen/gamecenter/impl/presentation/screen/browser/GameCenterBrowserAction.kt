/*
 * Lists the events the browser screen sends to its handler. Most are stateless singletons. Web
 * view creation carries the WebView, and a handled JavaScript message carries its raw JSON string.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.webkit.WebView

internal sealed interface GameCenterBrowserAction {
    data object OnPageLoaded : GameCenterBrowserAction
    data object OnPageError : GameCenterBrowserAction
    data object OnPageUpdate : GameCenterBrowserAction
    data object OnCloseClicked : GameCenterBrowserAction
    data object OnWebViewEventHandled : GameCenterBrowserAction
    class OnWebViewCreated(val webView: WebView) : GameCenterBrowserAction
    class OnJavaScriptActionHandled(val json: String) : GameCenterBrowserAction
}
