/*
 * Defines cookie names and values, plus a helper that stores one cookie for a URL through
 * CookieManager.
 */
package kz.zalvafen.core.ui.utils.ext

import android.webkit.CookieManager

const val SCHEME_FILE = "file"
const val COOKIE_LANG_KEY = "i18next_lang"
const val COOKIE_ACCESS_TOKEN_KEY = "accessToken"
const val COOKIE_MSISDN_KEY = "activeMsisdn"
const val COOKIE_VERSION_KEY = "version"
const val COOKIE_MODE_KEY = "mode"
const val COOKIE_MODE_VALUE = "Galritro"
const val COOKIE_CLIENT_TYPE_KEY = "clientType"
const val COOKIE_CLIENT_TYPE_VALUE = "MOBILE"

fun CookieManager.addCookie(url: String, key: String, value: String) {
    // Path / makes the cookie apply to every path on the URL's host.
    setCookie(url, "$key=$value; path=/")
}
