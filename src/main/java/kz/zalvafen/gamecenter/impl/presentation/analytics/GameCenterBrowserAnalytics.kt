/*
 * Sends the event for an AI game start through the analytics manager, for use by the browser
 * screen.
 */
package kz.zalvafen.gamecenter.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val AI_GAME_START = "AI_Game_Start"

internal class GameCenterBrowserAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onAiGameStarted() = analyticsManager.sendEvent(AI_GAME_START)
}
