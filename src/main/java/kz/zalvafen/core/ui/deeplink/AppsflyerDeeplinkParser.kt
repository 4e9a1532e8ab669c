/*
 * Reads the three deep_link query parameters from an incoming URI into DeeplinkData and keeps the
 * original URI alongside them; any absent parameter becomes null.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri

internal class AppsflyerDeeplinkParser : DeeplinkParser {

    override fun parseDeeplink(deeplink: Uri): DeeplinkData {
        val value = deeplink.getQueryParameter("deep_link_value")
        val sub1 = deeplink.getQueryParameter("deep_link_sub1")
        val sub2 = deeplink.getQueryParameter("deep_link_sub2")
        return DeeplinkData(
            sub1 = sub1,
            sub2 = sub2,
            value = value,
            uri = deeplink
        )
    }
}
