/*
 * Reports email settings events to AnalyticsManager. Clicks on save, edit, delete and removal
 * confirm send plain events. Removal and the change OTP request send status events. Each status
 * event has a success method and a failure method that share the event name. The failure method
 * also adds an error type taken from the throwable.
 */
package kz.talrevia.settings.impl.presentation.analytics.email

import kz.talrevia.core.common.utils.getErrorType
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * These constants are private to this file; ImeiAnalytics declares constants with the same names,
 * but its error key differs.
 */
private const val STATUS_PARAM_NAME = "status"
private const val SUCCESS_STATUS = "success"
private const val ERROR_STATUS = "error"
private const val ERROR_TYPE = "error_type"

class EmailAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onSaveButtonClick() {
        analyticsManager.sendEvent("Email_Save_Click")
    }

    fun onEditButtonClick() {
        analyticsManager.sendEvent("Email_Change_Click")
    }

    fun onDeleteButtonClick() {
        analyticsManager.sendEvent("Email_Delete_Click")
    }

    fun onRemovalConfirmButtonClick() {
        analyticsManager.sendEvent("EmailPopUp_Delete_Click")
    }

    fun onSuccessfulRemovalEmail() {
        analyticsManager.sendEvent(
            event = "Email_Delete_Status",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    fun onFailedRemovalEmail(throwable: Throwable) {
        // The error type comes from the core getErrorType extension and is sent under "error_type"
        // alongside status "error".
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = "Email_Delete_Status",
            params = mapOf(
                STATUS_PARAM_NAME to ERROR_STATUS,
                ERROR_TYPE to errorType
            )
        )
    }

    fun onSuccessfulChangingEmail() {
        analyticsManager.sendEvent(
            event = "Email_Change_OTP",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    /**
     * Uses the same event name as onSuccessfulChangingEmail, so only the status and error params
     * tell the outcomes apart.
     */
    fun onFailedChangingEmail(throwable: Throwable) {
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = "Email_Change_OTP",
            params = mapOf(
                STATUS_PARAM_NAME to ERROR_STATUS,
                ERROR_TYPE to errorType
            )
        )
    }
}
