/*
 * Prepares a WebView for app pages. Its client forwards chosen chat links to a callback, blocks
 * non-https navigation, hides a loader when a page finishes and reapplies the app locale on each
 * page start. A set of cookies is then written for the target url before init runs with that url.
 * setCookie fans out to one helper per cookie, and each helper ends in addCookie, which writes a
 * single name=value pair scoped to path /.
 */
package kz.evtedor.talrevia.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belrevo.core_application.utils.delegates.EncryptedPrefDelegateImpl
import com.belrevo.core_application.utils.extensions.init
import com.belrevo.lingver.Lingver
import java.util.Locale

fun WebView.initWebWithCookie(
    loaderView: View?,
    url: String,
    context: Context?,
    onDeeplinkClicked: (String) -> Unit = {}
) {

    webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resources of the passed context are switched to the locale Lingver holds, each time
            // a page starts loading.
            setLocale(Lingver.getInstance().locale)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loaderView?.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            // Any scheme other than https, including http, is consumed and nothing loads. Https
            // hosts are matched exactly, so the listed hosts go to the callback and every other
            // https link loads in the WebView.
            when (request.url?.scheme) {
                "https" -> {
                    when (request.url?.host) {
                        "api.whatsapp.com", "click.operator.example", "t.me", "wa.me" -> {
                            onDeeplinkClicked.invoke(request.url.toString())
                            return true
                        }
                    }
                    return false
                }
                else -> {
                    return true
                }
            }
        }

        private fun setLocale(locale: Locale) {
            if (context != null) {
                val res = context.resources
                val configuration = res.configuration
                Locale.setDefault(locale)
                configuration.setLocale(locale)
                if (Build.VERSION.SDK_INT >= 25) {
                    context.applicationContext.createConfigurationContext(configuration)
                    context.createConfigurationContext(configuration)
                }
                // With a null context nothing changes; otherwise the JVM default locale is
                // replaced as well.
                context.resources.updateConfiguration(
                    configuration,
                    res.displayMetrics
                )
            }
        }
    }

    val cookieManager = CookieManager.getInstance()
    setCookie(context, url, cookieManager)

    init(url)
}

/**
 * The msisdn cookie is written only when a non-empty msisdn is passed, and the language cookie
 * only when context is non-null.
 */
fun setCookie(context: Context?, url: String, cookieManager: CookieManager, msisdn: String = "") {
    addLangCookie(context, url, cookieManager)
    addClientCookie(url, cookieManager)
    addModeCookie(url, cookieManager)
    addVersionCookie(url, cookieManager)

    if (msisdn.isNotEmpty()){
        addMsisdnCookie(url, msisdn, cookieManager)
    }

}

fun addLangCookie(context: Context?, url: String, cookieManager: CookieManager) {
    context?.let { addCookie(url, cookieManager, "i18next_lang", Lingver.getInstance().language) }
}

fun addClientCookie(url: String, cookieManager: CookieManager) {
    addCookie(url, cookieManager, "clientType", "MOBILE")

    // The token is read on every call, so a token stored later is picked up next time; a null or
    // empty token writes no accessToken cookie.
    val accessToken = EncryptedPrefDelegateImpl().pref.accessToken

    if (!accessToken.isNullOrEmpty()){
        addCookie(url, cookieManager, "accessToken", accessToken)
    }

}

fun addModeCookie(url: String, cookieManager: CookieManager) {
    addCookie(url, cookieManager, "mode", "Galritro")
}

fun addVersionCookie(url: String, cookieManager: CookieManager) {
    addCookie(url, cookieManager, "version", "1.16.1")
}

fun addMsisdnCookie(url: String, msisdn: String, cookieManager: CookieManager) {
    addCookie(url, cookieManager, "msisdn", msisdn)
}
fun addCookie(url: String, cookieManager: CookieManager, key: String, value: String) {
    // path=/ makes the cookie apply to every path of the url's host, and a later call with the
    // same key replaces the earlier value.
    val cookie = "$key=$value; path=/"
    cookieManager.setCookie(url, cookie)

}
