/*
 * Reports alert banner clicks to the analytics manager, each method sending a fixed event name
 * with the banner code under the key code.
 */
package kz.talrevia.alert.impl.presentation.analytics

import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultAlertAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ExternalAlertAnalytics {

    // region External methods

    override fun onAlertButtonClick(code: String) {
        val eventName = "MainDisplay_AlertBanner_Click"
        val parameters = mapOf("code" to code)

        analyticsManager.sendEvent(
            event = eventName,
            params = parameters,
        )
    }

    /**
     * Same shape as onAlertButtonClick, differing only in event name; both build a one-entry
     * parameter map.
     */
    override fun myTarifAlertBannerClick(code: String) {
        val eventName = "MyTarifAlertBanner_Click"
        val parameters = mapOf("code" to code)

        analyticsManager.sendEvent(
            event = eventName,
            params = parameters,
        )
    }

    // endregion External methods
}
