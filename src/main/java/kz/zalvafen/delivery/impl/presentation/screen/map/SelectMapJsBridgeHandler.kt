/*
 * Lets WebView JavaScript call postMessage, forwarding the raw message string straight to the
 * supplied callback.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import android.webkit.JavascriptInterface

class SelectMapJsBridgeHandler(
    private val onAddressSelected: (String) -> Unit,
) {
    @JavascriptInterface
    @Suppress("unused")
    fun postMessage(message: String) = onAddressSelected(message)
}
