/*
 * Turns daily pack user events into analytics events sent through the injected AnalyticsManager,
 * and serves both the internal DailyPackAnalytics and the ExternalDailyPackAnalytics interfaces
 * from one class. Each method picks a fixed event name and, for all but two, builds a parameter
 * map from the file-private constants, then makes a single sendEvent call. The class holds no
 * state beyond the manager. Confirmation methods carry the service id, a fixed category and a
 * success or error status. Button clicks share one event name and differ only in the action value.
 */
package kz.talrevia.daily.pack.impl.presentation.analytics

import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultDailyPackAnalytics(
    private val analyticsManager: AnalyticsManager
) : DailyPackAnalytics, ExternalDailyPackAnalytics {

    /**
     * This override comes from ExternalDailyPackAnalytics, since DailyPackAnalytics does not
     * declare it; it sends the event with no parameters.
     */
    override fun onDailyPackageAdditionalOptionClick() {
        analyticsManager.sendEvent(event = "MyTariff_more_DailyPackage",)
    }


    /**
     * A confirmation's success and failure share one event name and differ only in the status
     * parameter. For example, a reconnect success sends status "success" and a failure sends
     * status "error", and both send category_id "daily_packages".
     */
    override fun onReconnectConfirmationSuccessful(serviceId:String ) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Reconnect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to SUCCESS_VALUE_KEY
            )
        )
    }

    override fun onConnectConfirmationSuccessful(serviceId:String) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Connect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to SUCCESS_VALUE_KEY
            )
        )
    }

    override fun onDisconnectConfirmationSuccessful(serviceId:String) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Disconnect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to SUCCESS_VALUE_KEY
            )
        )
    }

    override fun onReconnectConfirmationFailed(serviceId:String) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Reconnect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to ERROR_VALUE_KEY
            )
        )
    }

    override fun onConnectConfirmationFailed(serviceId:String) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Connect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to ERROR_VALUE_KEY
            )
        )
    }

    override fun onDisconnectConfirmationFailed(serviceId:String) {
        analyticsManager.sendEvent(
            event = "PopUpAllService_Confirmation_Disconnect",
            params = mapOf(
                SERVICE_ID_PARAM_KEY to serviceId,
                CATEGORY_ID_PARAM_KEY to CATEGORY_ID_VALUE_KEY,
                STATUS_PARAM_KEY to ERROR_VALUE_KEY
            )
        )
    }

    /**
     * Every button click below sends this same event and only the action value tells them apart,
     * so a new button needs its own action string.
     */
    override fun onConnectButtonClick() {
        analyticsManager.sendEvent(
            event = DAILY_PACKAGE_ACTION_CLICK_EVENT_KEY,
            params = mapOf(ACTION_PARAM_KEY to "connect")
        )
    }


    override fun onReconnectButtonClick() {
        analyticsManager.sendEvent(
            event = DAILY_PACKAGE_ACTION_CLICK_EVENT_KEY,
            params = mapOf(ACTION_PARAM_KEY to "reconnect")
        )
    }


    override fun onDisconnectButtonClick() {
        analyticsManager.sendEvent(
            event = DAILY_PACKAGE_ACTION_CLICK_EVENT_KEY,
            params = mapOf(ACTION_PARAM_KEY to "disconnect")
        )
    }

    /**
     * The action is reported as "top_up", not in the method's replenish wording.
     */
    override fun onReplenishButtonClick() {
        analyticsManager.sendEvent(
            event = DAILY_PACKAGE_ACTION_CLICK_EVENT_KEY,
            params = mapOf(ACTION_PARAM_KEY to "top_up")
        )
    }

    /**
     * Unlike the other clicks, this one has its own event name and no parameters.
     */
    override fun onReplenishConfirmationButtonClick() {
        analyticsManager.sendEvent(
            event = "DailyPackage_PopUpBalance_Click"
        )
    }
}

private const val DAILY_PACKAGE_ACTION_CLICK_EVENT_KEY = "DailyPackage_Action_Click"
private const val ACTION_PARAM_KEY = "action"
private const val CATEGORY_ID_PARAM_KEY = "category_id"
/**
 * Despite its name, this is a parameter value; it is sent as category_id on every confirmation
 * event.
 */
private const val CATEGORY_ID_VALUE_KEY = "daily_packages"
private const val SERVICE_ID_PARAM_KEY = "service_id"
private const val STATUS_PARAM_KEY = "status"
private const val SUCCESS_VALUE_KEY = "success"
private const val ERROR_VALUE_KEY = "error"
