/*
 * Sends the delete or rename click from a favorite's settings, each with the favorite's code under
 * the shared "id" key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_ID

private const val EVENT_DELETE_CLICK = "MFSFavoritesSettings_Delete_Click"

private const val EVENT_RENAME_CLICK = "MFSFavoritesSettings_Rename_Click"

class FavoriteOperationsAnalytics(private val analyticsManager: AnalyticsManager) {
    /**
     * This is the first delete click, and DeleteFavoriteAnalytics reports the later confirm or
     * cancel.
     */
    fun onDeleteClicked(code: String) {
        analyticsManager.sendEvent(
            EVENT_DELETE_CLICK,
            mapOf(PARAM_ID to code),
        )
    }

    fun onRenameClicked(code: String) {
        analyticsManager.sendEvent(
            EVENT_RENAME_CLICK,
            mapOf(PARAM_ID to code),
        )
    }
}
