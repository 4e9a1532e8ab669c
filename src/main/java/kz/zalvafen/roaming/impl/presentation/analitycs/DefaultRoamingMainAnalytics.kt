/*
 * Implements RoamingMainAnalytics by forwarding each callback to AnalyticsManager as a
 * parameterless event named by a package constant.
 */
package kz.zalvafen.roaming.impl.presentation.analitycs

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics

class DefaultRoamingMainAnalytics(private val analyticsManager: AnalyticsManager) :
    RoamingMainAnalytics {
    override fun onShowRoamingAnnouncement() = analyticsManager.sendEvent(ROAMING_RECOMMENDATION_VIEW)
    override fun onRoamingSearchClick() = analyticsManager.sendEvent(ROAMING_SEARCH_CLICK)
}
