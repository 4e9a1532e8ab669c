/*
 * Sends a "Promotion_More_Click" analytics event carrying the promotion URL whenever the "more"
 * action is clicked.
 */
package kz.talrevia.promotion.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class PromotionAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onMoreClicked(promotionUrl: String) {
        analyticsManager.sendEvent(
            "Promotion_More_Click",
            mapOf("promotion_url" to promotionUrl)
        )
    }
}
