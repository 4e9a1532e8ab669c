/*
 * Turns highlights screen interactions into analytics events sent through AnalyticsManager. Close
 * and right-zone taps share one event name and differ only by the action parameter value. The
 * other button clicks send events with no parameters, and opening the page by click attaches both
 * status and code.
 */
package kz.talrevia.highlights.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Key shared by the close and right-zone events, so both report under the same parameter.
 */
private const val ACTION_PARAM_NAME = "action"

internal class DefaultHighlightsAnalytics(
    private val analyticsManager: AnalyticsManager
) : HighlightsAnalytics {

    override fun onClose() {
        analyticsManager.sendEvent(
            "Highlights_Action_Click",
            mapOf(ACTION_PARAM_NAME to "close")
        )
    }

    override fun onRightZoneClick() {
        analyticsManager.sendEvent(
            "Highlights_Action_Click",
            mapOf(ACTION_PARAM_NAME to "next")
        )
    }

    override fun onGoButtonClick() {
        analyticsManager.sendEvent("Highlights_Go_Click")
    }

    override fun onGetBonusClick() {
        analyticsManager.sendEvent("Highlights_GetBonus_Click")
    }

    override fun onShareButtonClick() {
        analyticsManager.sendEvent("Highlights_Share_Click")
    }

    override fun onConditionsClick() {
        analyticsManager.sendEvent("Highlights_Condition_Click")
    }

    override fun onOpeningPageByClick(status: String, code: String) {
        analyticsManager.sendEvent(
            "MainDisplay_Highlights_Click",
            mapOf(
                "status" to status,
                "code" to code
            )
        )
    }
}
