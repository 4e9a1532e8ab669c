/*
 * Reports IMEI and device screen events to AnalyticsManager. These cover device and registration
 * clicks, popup option actions, info sheet clicks, a status page view, and status events for
 * rename, deregistration and registration. A rename failure sends status "error" plus an error
 * code. The deregister and register failure methods instead send the throwable's error type as the
 * status value itself.
 */
package kz.talrevia.settings.impl.presentation.analytics.imei

import kz.talrevia.core.common.utils.getErrorType
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val STATUS_PARAM_NAME = "status"
private const val SUCCESS_STATUS = "success"
private const val ERROR_STATUS = "error"
/**
 * Unlike EmailAnalytics, the error key here is "error_code". It is used only by onRenameFailed,
 * the sole method that also sends ERROR_STATUS.
 */
private const val ERROR_TYPE = "error_code"

class ImeiAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onMyDevicesImeiClicked() {
        analyticsManager.sendEvent(
            event = "MyDevices_Device_Click",
        )
    }

    fun onMyDevicesRegisterButtonClick() {
        analyticsManager.sendEvent(
            event = "MyDevices_IMEIRegistration_Click",
        )
    }

    /**
     * optionName is sent unchanged as the "action" param.
     */
    fun onOptionActionClicked(optionName: String) {
        analyticsManager.sendEvent(
            event = "MyDevices_PopUpAction_Click",
            params = mapOf(
                "action" to optionName
            )
        )
    }

    fun onSuccessfullyRenamed() {
        analyticsManager.sendEvent(
            event = "Rename_Save_Click",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    fun onRenameFailed(throwable: Throwable) {
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = "Rename_Save_Click",
            params = mapOf(
                STATUS_PARAM_NAME to ERROR_STATUS,
                ERROR_TYPE to errorType
            )
        )
    }

    /**
     * Always sends status "success"; there is no failure variant of this event.
     */
    fun statusPageShow() {
        analyticsManager.sendEvent(
            event = "Status_Page_Show",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    fun onSuccessfullyDeregistered(){
        analyticsManager.sendEvent(
            event = "MyDevices_Deregister_Click",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    /**
     * Shares its event name with onSuccessfullyDeregistered, so the status param alone tells them
     * apart: "success" versus the error type string.
     */
    fun onDeregisterFailed(throwable: Throwable){
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = "MyDevices_Deregister_Click",
            params = mapOf(STATUS_PARAM_NAME to errorType)
        )
    }

    /**
     * Chooses between two event names: isDocumentInfo = true sends IMEIRegistration_IINMore_Click,
     * and false sends IMEIRegistration_More_Click.
     */
    fun onInfoBottomSheetButtonClicked(isDocumentInfo: Boolean) {
        analyticsManager.sendEvent(
            event = if (isDocumentInfo) "IMEIRegistration_IINMore_Click"
            else "IMEIRegistration_More_Click"
        )
    }

    /**
     * Pairs with onRegisterFailed under the same event name.
     */
    fun onRegisterSuccessfully() {
        analyticsManager.sendEvent(
            event = "IMEIRegistration_Register_Click",
            params = mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    fun onRegisterFailed(throwable: Throwable) {
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = "IMEIRegistration_Register_Click",
            params = mapOf(STATUS_PARAM_NAME to errorType)
        )
    }

}
