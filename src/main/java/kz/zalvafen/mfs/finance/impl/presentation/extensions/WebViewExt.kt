/*
 * Loads a URL into a WebView, then enables zoom, wide viewport, JavaScript and DOM storage.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import android.webkit.WebView

fun WebView.init(url: String) {
    loadUrl(url)

    // Media does not autoplay; playback waits for a user gesture.
    settings.mediaPlaybackRequiresUserGesture = true
    settings.builtInZoomControls = true
    settings.setSupportZoom(true)
    settings.useWideViewPort = true
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
}
