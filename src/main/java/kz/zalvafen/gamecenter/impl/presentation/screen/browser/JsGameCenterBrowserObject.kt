/*
 * Object exposed to page JavaScript; each call hands the raw JSON string to onAction as
 * OnJavaScriptActionHandled.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

internal class JsGameCenterBrowserObject(
    private val onAction: (GameCenterBrowserAction) -> Unit,
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun handleJavaScriptEvent(json: String) {
        // JavascriptInterface calls arrive on a WebView background thread, so posting to the main
        // looper keeps onAction on the main thread.
        mainHandler.post {
            onAction(GameCenterBrowserAction.OnJavaScriptActionHandled(json))
        }
    }
}
