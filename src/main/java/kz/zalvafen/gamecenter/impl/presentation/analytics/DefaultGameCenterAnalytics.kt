/*
 * Implements GameCenterAnalytics by sending one fixed event name through the analytics manager for
 * each game center tap.
 */
package kz.zalvafen.gamecenter.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics

internal class DefaultGameCenterAnalytics(
    private val analyticsManager: AnalyticsManager
) : GameCenterAnalytics {

    override fun onGameCenterBannerMainClicked() = analyticsManager.sendEvent("GameCenter_MainBanner_Click")

    override fun onGameCenterQazynaClicked() = analyticsManager.sendEvent("GameCenter_Qazyna_Click")

    /**
     * This is the only event here that passes an explicit scope: it goes to the attribution scope,
     * while the other two use whatever the manager's call uses by default.
     */
    override fun onGameCenterForMeClicked() = analyticsManager.sendEvent(
        event = "GameCenter_ForMe_Click",
        analyticsScope = AttributionAnalyticsScope
    )
}
