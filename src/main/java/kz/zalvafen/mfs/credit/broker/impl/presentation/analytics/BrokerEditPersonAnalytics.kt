/*
 * Sends analytics events for the identity verification screen: its view with whether data was
 * prefilled, save attempts with their validation outcome, and confirm and edit taps.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.ValidationResult

class BrokerEditPersonAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onScreenViewed(isDataFilled: Boolean) = analyticsManager.sendEvent(
        event = "MFSCredit_IdVerifyScreen_View",
        params = mapOf("filled_data" to if (isDataFilled) "yes" else "no"),
    )

    /**
     * Params are attached only on failure, keyed "error" with the enum constant's name; a SUCCESS
     * result sends the event with null params.
     */
    fun onSaveClicked(result: ValidationResult) = analyticsManager.sendEvent(
        event = "MFSCredit_IdSave_Click",
        params = if (result != ValidationResult.SUCCESS) mapOf("error" to result.name) else null,
    )

    fun onConfirmClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_IdVerify_OK",
    )

    fun onEditClicked() = analyticsManager.sendEvent(
        event = "MFSCredit_IdVerify_Edit",
    )
}
