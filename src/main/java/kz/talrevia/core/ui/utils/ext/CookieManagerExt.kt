/*
 * Cookie key names and fixed values, plus a helper that writes a single key=value cookie into the
 * WebView cookie store.
 */
package kz.talrevia.core.ui.utils.ext

import android.webkit.CookieManager

const val COOKIE_LANG_KEY = "i18next_lang"

const val COOKIE_ACCESS_TOKEN_KEY = "accessToken"
const val COOKIE_MSISDN_TYPE_KEY = "msisdn"
const val COOKIE_CLIENT_TYPE_KEY = "clientType"
const val COOKIE_CLIENT_TYPE_VALUE = "MOBILE"
const val COOKIE_VERSION_KEY = "version"
const val COOKIE_MODE_TYPE_KEY = "mode"
const val COOKIE_MODE_TYPE_VALUE = "Galritro"
const val LANG_RU = "ru"
const val SCHEME_FILE = "file"

/**
 * path=/ makes the cookie apply to every path under the url's host. The value is inserted as
 * given, so it must not contain ';'.
 */
fun CookieManager.addCookie(
    url: String,
    key: String,
    value: String
) = setCookie(url, "$key=$value; path=/")
