/*
 * Forwards service screen events to the analytics manager, each under a fixed event name, with the
 * clicked id or code attached as a single parameter where one exists.
 */
package kz.zalvafen.fmc.service.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics

class DefaultServicesAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ServicesAnalytics {

    override fun onServiceClicked(serviceId: String) {
        analyticsManager.sendEvent(
            "MyTariffVideos_Service_Click",
            mapOf("serviceId" to serviceId),
        )
    }

    /**
     * Sends its event with no parameter map, unlike the two click events.
     */
    override fun onWebViewData() {
        analyticsManager.sendEvent(
            "Unauthorized_HomeInternet_Click",
        )
    }

    override fun onFwaServiceClicked(code: String) {
        analyticsManager.sendEvent(
            "MyTariff_Extras_Click",
            mapOf("code" to code),
        )
    }
}
