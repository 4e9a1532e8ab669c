/*
 * Reports a shortcut tap as a Shortcuts_Click analytics event, mapping known shortcut ids to event
 * type names.
 */
package kz.zalvafen.nbm.splash.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class ShortcutAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onShortcutClick(shortcut: String) {
        // Unknown ids pass through unchanged, e.g. "showQrPayment" becomes "qr_pay" but "foo"
        // stays "foo".
        val type = when (shortcut) {
            "replenishBalance" -> "topup"
            "showQrPayment" -> "qr_pay"
            "exchangeResources" -> "exchangeResources"
            "showShareResources" -> "shareResources"
            else -> shortcut
        }
        analyticsManager.sendEvent(
            event = "Shortcuts_Click",
            params = mapOf("type" to type),
        )
    }
}
