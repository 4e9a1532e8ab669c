/*
 * Declares the promotion analytics hook that other modules call with a promotion URL.
 */
package kz.talrevia.promotion.api.common.analytics

interface ExternalPromotionAnalytics {
    fun onMoreClicked(promotionUrl: String)
}
