/*
 * Sends two fixed events with no parameters, one for the card banner and one for the history icon.
 * One event name is a file-level constant and the other sits in a private companion.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_CARD_BANNER_CLICK = "MFSMain_VCardBanner_Click"

class MainPageContainerAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onOpenCardButtonClicked() {
        analyticsManager.sendEvent(EVENT_CARD_BANNER_CLICK)
    }

    fun onHistoryIconClicked() {
        analyticsManager.sendEvent(EVENT_CLICK_STATEMENT)
    }

    private companion object {
        const val EVENT_CLICK_STATEMENT = "MFSMain_Statement_Click"
    }
}
