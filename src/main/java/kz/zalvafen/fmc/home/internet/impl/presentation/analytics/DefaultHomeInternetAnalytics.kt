/*
 * Sends one fixed analytics event per home internet click through the injected manager. Each
 * method only forwards its constant name and returns nothing.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultHomeInternetAnalytics(
    private val analyticsManager: AnalyticsManager
): HomeInternetAnalytics {
    override fun shopMainClicked() {
        // The event names are literals, so changing one changes the event that the manager
        // receives.
        analyticsManager.sendEvent("HomeInternet_ShopMain_Click")
    }

    override fun connectTvClicked() {
        analyticsManager.sendEvent("HomeInternet_ConnectTV_Click")
    }

    override fun addRouterClicked() {
        analyticsManager.sendEvent("HomeInternet_AddRouter_Click")
    }

    override fun moreInfoClicked() {
        analyticsManager.sendEvent("HomeInternet_MoreInfo_Click")
    }
}
