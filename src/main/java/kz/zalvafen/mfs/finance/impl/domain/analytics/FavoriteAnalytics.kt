/*
 * Sends analytics events for favorite services: clicking a favorite item, pressing show-all, and
 * adding a favorite. The item and add events carry the service code under the key "code". The
 * constants live in the companion object, so only this class uses them.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class FavoriteAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onMainPageFavoriteClick(code: String) {
        analyticsManager.sendEvent(
            event = ON_MAIN_PAGE_FAVORITE_ITEM_CLICK,
            params = mapOf(CODE to code)
        )
    }

    /**
     * An empty map is passed explicitly, so this event goes out with no parameters.
     */
    fun onShowAllFavoritesBtnClick() {
        analyticsManager.sendEvent(
            event = ON_SHOW_ALL_FAVORITES_BTN_CLICK,
            params = emptyMap()
        )
    }

    fun onAddFavoriteAction(code: String) {
        analyticsManager.sendEvent(
            event = ADD_FAVORITE_ACTION,
            params = mapOf(
                CODE to code
            )
        )
    }

    companion object {
        private const val ON_MAIN_PAGE_FAVORITE_ITEM_CLICK = "MFSMain_FavoriteService_Click"

        private const val ON_SHOW_ALL_FAVORITES_BTN_CLICK = "MFSMain_AllFavorites_Click"

        private const val ADD_FAVORITE_ACTION = "MFSSuccess_AddFavorites_Select"

        private const val CODE = "code"
    }
}
