/*
 * Contract that turns a raw deeplink Uri into DeeplinkData.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri

interface DeeplinkParser {
    fun parseDeeplink(deeplink: Uri): DeeplinkData
}
