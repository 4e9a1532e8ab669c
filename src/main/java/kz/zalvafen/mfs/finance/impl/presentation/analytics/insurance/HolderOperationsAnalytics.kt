/*
 * Sends a parameterless analytics event for the edit tap and for the delete tap on an insured
 * person's operations. The event names are kept in file-private constants.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class HolderOperationsAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onEditButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_EDIT_CLICK)
    }

    fun onDeleteButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_DELETE_CLICK)
    }
}

private const val EVENT_EDIT_CLICK = "InsuranceEditChild_AlertRename_Click"
private const val EVENT_DELETE_CLICK = "InsuranceEditChild_AlertDelete_Click"
