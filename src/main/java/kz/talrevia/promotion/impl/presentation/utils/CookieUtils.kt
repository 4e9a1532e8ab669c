/*
 * Prepares a WebView to show a web page with session cookies and decides which links the page may
 * open inside it. initWebWithCookie installs a WebViewClient, writes cookies for the target URL
 * into the shared CookieManager, and only then loads the URL and switches on zoom, wide viewport
 * and JavaScript. The client does three things: it applies the app language to the context before
 * each page, hides the loader when a page finishes, and intercepts navigation. Intercepted links
 * either go to the deeplink callback or open in the browser.
 */
package kz.talrevia.promotion.impl.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.openInBrowser
import org.koin.mp.KoinPlatform

private const val HOST_WHATSAPP_API = "api.whatsapp.com"
private const val HOST_WHATSAPP_SHORT = "wa.me"
private const val HOST_TELEGRAM_SHORT = "t.me"
private const val GOOGLE_PLAY_HOST = "play.google.com"
private const val DEEPLINK_APPSFLYER = "https://click.operator.example"
private const val SCHEME_HTTPS = "https"
private const val COOKIE_MSISDN_TYPE_KEY = "msisdn"
private const val COOKIE_MODE_TYPE_KEY = "mode"
private const val COOKIE_MODE_TYPE_VALUE = "Galritro"

/**
 * The context is nullable; when it is null, locale updates, Play links and the language cookie are
 * all skipped.
 */
fun WebView.initWebWithCookie(
    loaderView: View?,
    url: String,
    context: Context?,
    appLocaleManager: AppLocaleManager,
    onDeeplinkClicked: (url: String) -> Unit = {}
) {
    this.webViewClient = object : WebViewClient() {

        // The language is read again on every page start, so a language change made between pages
        // takes effect on the next navigation.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val language = appLocaleManager.getCurrentLanguageCode()
            setLocale(Locale(language))
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loaderView?.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // Any request whose scheme is not https, including http, custom schemes or a null URL,
            // is blocked with true and nothing else happens.
            if (request.url?.scheme != SCHEME_HTTPS) return true

            // Matched hosts are consumed with true so the WebView stays on the current page; any
            // other https host returns false and loads inside the WebView.
            return when (request.url?.host) {
                HOST_WHATSAPP_API, Uri.parse(DEEPLINK_APPSFLYER).host, HOST_TELEGRAM_SHORT, HOST_WHATSAPP_SHORT -> {
                    onDeeplinkClicked(request.url.toString())
                    true
                }
                // If the context is null the Play link opens nowhere, but it is still kept out of
                // the WebView.
                GOOGLE_PLAY_HOST -> {
                    context?.openInBrowser(request.url.toString())
                    true
                }
                else -> false
            }
        }

        // Sets the process default locale and writes the locale into the context's resource
        // configuration, so resources loaded later through this context use it.
        private fun setLocale(locale: Locale) {
            context?.let {
                val resources =
                    it.resources
                val configuration = resources.configuration
                Locale.setDefault(locale)
                configuration.setLocale(locale)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    it.applicationContext.createConfigurationContext(configuration)
                    it.createConfigurationContext(configuration)
                }

                @Suppress("DEPRECATION")
                it.resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
    }
    // CookieManager is a process-wide singleton, so these cookies also reach other WebViews that
    // load the same URL.
    val cookieManager = CookieManager.getInstance()

    setCookie(
        context, url, cookieManager, appLocaleManager
    )

    // This call comes after setCookie so the cookies are already stored when the first request
    // goes out.
    init(this, url)
}

/**
 * Cookies are written in a fixed order. The msisdn cookie is written only for a non-empty number,
 * and with the empty default it is skipped.
 */
private fun setCookie(
    context: Context?,
    url: String,
    cookieManager: CookieManager,
    appLocaleManager: AppLocaleManager,
    msisdn: String = String.empty
) {
    addLangCookie(context, url, cookieManager, appLocaleManager)
    addClientCookie(url, cookieManager)
    addModeCookie(url, cookieManager)
    addVersionCookie(url, cookieManager)

    if (msisdn.isNotEmpty()) {
        addMsisdnCookie(url, msisdn, cookieManager)
    }
}

private fun addLangCookie(
    context: Context?,
    url: String,
    cookieManager: CookieManager,
    appLocaleManager: AppLocaleManager
) {
    if (context != null) {
        val langCookieKey = "i18next_lang"
        val appLanguage = appLocaleManager.getCurrentLanguageCode()
        addCookie(url, cookieManager, langCookieKey, appLanguage)
    }
}

private fun addClientCookie(url: String, cookieManager: CookieManager) {
    val clientCookieKey = "clientType"
    val clientCookieValue = "MOBILE"
    addCookie(url, cookieManager, clientCookieKey, clientCookieValue)

    // The repository is fetched from the global Koin container at call time, and Koin's get throws
    // if no definition is registered.
    val repository = KoinPlatform.getKoin().get<UserCredentialsRepository>()
    val accessTokenKey = "accessToken"
    val accessTokenValue = repository.getAccessToken()
    if (accessTokenValue.isNotEmpty() && Uri.parse(url).scheme.equals(SCHEME_HTTPS, ignoreCase = true)) {
        addSecureCookie(url, cookieManager, accessTokenKey, accessTokenValue)
    }
}

private fun addModeCookie(url: String, cookieManager: CookieManager) {
    val cookieModeKey = COOKIE_MODE_TYPE_KEY
    val cookieModeValue = COOKIE_MODE_TYPE_VALUE
    addCookie(url, cookieManager, cookieModeKey, cookieModeValue)
}

private fun addVersionCookie(url: String, cookieManager: CookieManager) {
    val cookieVersionKey = "version"
    val cookieVersion = KoinPlatform.getKoin().get<AppConfigProvider>().versionName
    addCookie(url, cookieManager, cookieVersionKey, cookieVersion)
}


private fun addMsisdnCookie(url: String, msisdn: String, cookieManager: CookieManager) {
    val key = COOKIE_MSISDN_TYPE_KEY
    val value = msisdn
    addCookie(url, cookieManager, key, value)
}

/**
 * Builds a cookie string such as "clientType=MOBILE; path=/" and inserts the value as is, so a ';'
 * in the value would end the cookie early.
 */
private fun addCookie(url: String, cookieManager: CookieManager, key: String, value: String) {
    cookieManager.setCookie(url, "$key=$value; path=/")
}

/**
 * The Secure attribute limits sending this cookie to https requests.
 */
private fun addSecureCookie(url: String, cookieManager: CookieManager, key: String, value: String) {
    cookieManager.setCookie(url, "$key=$value; path=/; Secure")
}

/**
 * The load is started before the settings are changed; JavaScript is turned on for the page's
 * scripts.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun init(webView: WebView, url: String) {
    webView.loadUrl(url)
    webView.settings?.builtInZoomControls = true
    webView.settings?.setSupportZoom(true)
    webView.settings?.useWideViewPort = true
    webView.settings?.javaScriptEnabled = true
}
