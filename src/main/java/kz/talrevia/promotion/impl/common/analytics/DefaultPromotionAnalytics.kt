/*
 * Implements the promotion analytics hook by turning each call into a named event sent through
 * AnalyticsManager.
 */
package kz.talrevia.promotion.impl.common.analytics

import kz.talrevia.promotion.api.common.analytics.ExternalPromotionAnalytics
import kz.zalvafen.analytics.AnalyticsManager

internal class DefaultPromotionAnalytics(
    private val analyticsManager: AnalyticsManager
) : ExternalPromotionAnalytics {
    /**
     * Sends the event Promotion_More_Click with one parameter, promotion_url, which carries the
     * given URL unchanged.
     */
    override fun onMoreClicked(promotionUrl: String) {
        analyticsManager.sendEvent(
            event = "Promotion_More_Click",
            params = mapOf(
                "promotion_url" to promotionUrl
            )
        )
    }
}
