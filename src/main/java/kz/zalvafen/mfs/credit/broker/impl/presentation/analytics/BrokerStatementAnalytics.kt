/*
 * Sends parameterless analytics events for the statement step: uploading a statement, declaring
 * there is none, and proceeding.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerStatementAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onUploadStatementClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_UploadStatement_Click",
    )

    fun onNoStatementClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_NoStatement_Click",
    )

    fun onStatementProceedClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_StatementProceed_Click",
    )
}
