/*
 * Abstracts WebView availability, settings-screen resolution and cookie clearing behind one
 * interface.
 */
package kz.zalvafen.core.ui.web.view

interface WebViewProvider {

    fun hasWebView(): Boolean

    /**
     * See [Settings.ACTION_APPLICATION_DETAILS_SETTINGS]
     */
    fun canOpenWebViewDetailSettings(): Boolean

    fun cleanCookies()
}
