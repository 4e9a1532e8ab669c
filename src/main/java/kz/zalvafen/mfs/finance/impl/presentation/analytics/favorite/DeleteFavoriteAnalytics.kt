/*
 * Sends the confirm or cancel event of the favorite delete dialog. The favorite's code goes under
 * the shared "id" key, and sendEvent gets positional arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_ID

private const val EVENT_DELETE_CONFIRM = "MFSFavoritesSettings_Delete_Confirm"

private const val EVENT_DELETE_CANCEL = "MFSFavoritesSettings_Delete_Cancel"

class DeleteFavoriteAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onDeleteClicked(code: String) {
        analyticsManager.sendEvent(
            EVENT_DELETE_CONFIRM,
            mapOf(PARAM_ID to code),
        )
    }

    /**
     * Same parameter shape as the confirm event, so the two outcomes can be compared per id.
     */
    fun onCancelClicked(code: String) {
        analyticsManager.sendEvent(
            EVENT_DELETE_CANCEL,
            mapOf(PARAM_ID to code),
        )
    }
}
