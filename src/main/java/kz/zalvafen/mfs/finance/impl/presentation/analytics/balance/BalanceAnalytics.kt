/*
 * Reports top-up screen events through AnalyticsManager. Each method sends one event with a map of
 * string parameters, using shared keys from Consts. The screen view uses the page it was opened
 * from as its source. The option and offer events share the code key, and the offer event also
 * sends a position and an image format.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.balance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_CODE
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_IMAGE_FORMAT
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_INDEX
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_METHOD
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_SOURCE

class BalanceAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onScreenViewed(fromPage: FromPage) {
        // The source value is whatever fromPage.sourceName returns for the page the screen
        // was opened from.
        analyticsManager.sendEvent(
            event = EVENT_SCREEN_VIEWED,
            params =
                mapOf(
                    PARAM_SOURCE to fromPage.sourceName,
                ),
        )
    }

    /**
     * The method string is forwarded unchanged.
     */
    fun onRefillBalanceItemClicked(method: String) {
        analyticsManager.sendEvent(
            event = EVENT_REFILL_BALANCE_ITEM_CLICKED,
            params =
                mapOf(
                    PARAM_METHOD to method,
                ),
        )
    }

    /**
     * The code key here is the same key the offer event uses, so both events can be grouped by
     * code.
     */
    fun onOptionClicked(code: String) {
        analyticsManager.sendEvent(
            event = EVENT_OPTION_CLICKED,
            params =
                mapOf(
                    PARAM_CODE to code,
                ),
        )
    }

    /**
     * The parameter map holds strings only, so index is converted, for example 0 becomes "0". All
     * three values are sent in every event.
     */
    fun onOfferClicked(index: Int, imageFormat: String, code: String) {
        analyticsManager.sendEvent(
            event = EVENT_OFFER_CLICKED,
            params =
                mapOf(
                    PARAM_INDEX to index.toString(),
                    PARAM_IMAGE_FORMAT to imageFormat,
                    PARAM_CODE to code
                ),
        )
    }

    private companion object {
        const val EVENT_SCREEN_VIEWED = "TopUp_Screen_View"
        const val EVENT_OPTION_CLICKED = "TopUp_Option_Click"
        const val EVENT_REFILL_BALANCE_ITEM_CLICKED = "CardTopUP_Method_Choose_Click"
        const val EVENT_OFFER_CLICKED = "TopUp_Offer_Click"
    }
}
