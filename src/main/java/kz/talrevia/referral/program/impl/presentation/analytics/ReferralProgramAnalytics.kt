/*
 * Sends referral analytics events through the analytics manager. Contacts access, phone entry and
 * invite click each report a status of success or error. The two failure methods also attach an
 * error type taken from the throwable.
 */
package kz.talrevia.referral.program.impl.presentation.analytics

import kz.talrevia.core.common.utils.getErrorType
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class ReferralProgramAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * Maps the boolean to success or error under a single status parameter.
     */
    fun onContactsClicked(status: Boolean) {
        analyticsManager.sendEvent("Refferal_Contacts_Access", params = mapOf("status" to if (status) "success" else "error"))
    }

    fun onSuccessfullyPhoneEntered() {
        analyticsManager.sendEvent("Refferal_Phone_Enter", params = mapOf("status" to "success"))
    }

    /**
     * Uses the same event name as the success call, so the two outcomes differ only by the status
     * value and the added error type.
     */
    fun onFailedHandlePhoneEntered(throwable: Throwable) {
        val errorType = throwable.getErrorType()

        analyticsManager.sendEvent(
            event = "Refferal_Phone_Enter",
            params = mutableMapOf<String, String>().apply {
                put("status", "error")
                put("error_type", errorType)
            }
        )
    }

    fun onSuccessfullySendInviteClicked() {
        analyticsManager.sendEvent("Refferal_Invite_Click", params = mapOf("status" to "success"))
    }

    fun onFailedHandleSendInviteClick(throwable: Throwable) {
        val errorType = throwable.getErrorType()

        analyticsManager.sendEvent(
            event = "Refferal_Invite_Click",
            params = mutableMapOf<String, String>().apply {
                put("status", "error")
                put("error_type", errorType)
            }
        )
    }
}
