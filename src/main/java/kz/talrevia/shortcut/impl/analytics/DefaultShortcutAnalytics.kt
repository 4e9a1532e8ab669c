/*
 * Sends each shortcut click to AnalyticsManager as one Shortcuts_Click event, with a single type
 * parameter that holds the shortcut name.
 */
package kz.talrevia.shortcut.impl.analytics

import kz.talrevia.shortcut.api.analytics.ShortcutAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultShortcutAnalytics(
    private val analyticsManager: AnalyticsManager
) : ShortcutAnalytics {
    override fun onShortcutClick(shortcut: String) {
        // Only two names are renamed, for example replenishBalance is sent as topup; any other
        // name goes out exactly as given.
        val mappedType = when (shortcut) {
            "replenishBalance" -> "topup"
            "showQrPayment" -> "qr_pay"
            else -> shortcut
        }

        analyticsManager.sendEvent(
            event = "Shortcuts_Click",
            params = mapOf("type" to mappedType),
        )
    }

}
