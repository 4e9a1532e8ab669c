/*
 * Reports that the router rent block was shown by sending one fixed event name through the
 * injected AnalyticsManager.
 */
package kz.zalvafen.fmc.router.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.fmc.router.api.presentation.analytics.FwaRouterAnalytics

class DefaultFwaRouterAnalytics(
    private val analyticsManager: AnalyticsManager
) : FwaRouterAnalytics {

    override fun onRouterRentShowed() {
        analyticsManager.sendEvent("MyTariff_RouterRent_Show")
    }
}
