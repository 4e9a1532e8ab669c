package com.belrevo.core_application.utils.extensions

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens the url in the web view, keeping links inside it.
 */
fun WebView.init(url: String) {
    webViewClient = WebViewClient()
    loadUrl(url)
}
