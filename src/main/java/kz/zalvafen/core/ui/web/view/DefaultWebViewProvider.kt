/*
 * Implements WebViewProvider with the platform CookieManager and PackageManager: it probes WebView
 * availability, checks whether the app-details settings screen resolves, and clears cookies.
 */
package kz.zalvafen.core.ui.web.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.CookieManager

internal class DefaultWebViewProvider(
    private val context: Context,
) : WebViewProvider {

    /**
     * Any exception from CookieManager.getInstance counts as no WebView being available.
     */
    override fun hasWebView(): Boolean = runCatching {
        CookieManager.getInstance()
    }.isSuccess

    override fun canOpenWebViewDetailSettings(): Boolean = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).apply {
        data = Uri.fromParts(PACKAGE, WEB_VIEW_PACKAGE, null)
    }.resolveActivity(context.packageManager) != null

    /**
     * Failures are caught and discarded; the empty let turns the Result into Unit.
     */
    override fun cleanCookies(): Unit = runCatching {
        CookieManager.getInstance().removeAllCookies(null)
    }.let { }
}
