/*
 * Reports actions on the favorites list. The favorite's code always goes under the shared "id"
 * key. Reordering also sends the new priority as a place value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_ID

private const val PARAM_PLACE = "place"

private const val EVENT_SETTING_CLICK = "MFSFavorites_Setting_Click"

private const val EVENT_CHANGE_PLACE_CLICK = "MFSFavorites_ChangePlace_Click"

class FavoriteListAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onMoreIconClicked(code: String) {
        analyticsManager.sendEvent(
            EVENT_SETTING_CLICK,
            mapOf(PARAM_ID to code),
        )
    }

    /**
     * priority is sent as a string under "place", for example 3 gives place="3", with no range
     * check.
     */
    fun onFavoriteReorder(code: String, priority: Int) {
        analyticsManager.sendEvent(
            EVENT_CHANGE_PLACE_CLICK,
            mapOf(PARAM_ID to code, PARAM_PLACE to priority.toString()),
        )
    }
}
