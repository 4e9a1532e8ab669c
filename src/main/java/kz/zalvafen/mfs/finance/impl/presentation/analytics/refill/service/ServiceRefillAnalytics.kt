/*
 * Turns user actions on the service refill screen into named analytics events. Each method builds
 * a small parameter map and sends it once through the injected AnalyticsManager. Boolean inputs
 * become fixed strings from the companion object, so the analytics side sees only values such as
 * "yes"/"no" or "Ok"/"Reject".
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.service

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class ServiceRefillAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onServiceRefillPageOpened(hasConnectedServices: Boolean) {
        analyticsManager.sendEvent(
            event = EVENT_SERVICE_REFILL_VIEW,
            params = mapOf(EVENT_EMPTY_LIST_PARAM to if (hasConnectedServices) NO_EVENT_PARAM else YES_EVENT_PARAM)
        )
    }

    fun onServiceClicked(serviceName: String) {
        analyticsManager.sendEvent(
            event = EVENT_SERVICE_CLICKED,
            params = mapOf(EVENT_NAME_PARAM to serviceName)
        )
    }

    fun onAddRefillClick(serviceName: String, isOk: Boolean) {
        // Only this call passes AttributionAnalyticsScope, given as a positional argument after
        // params. The other calls in this class omit a scope.
        analyticsManager.sendEvent(
            event = EVENT_ADD_REFILL_CLICKED,
            params = mapOf(
                EVENT_NAME_PARAM to serviceName,
                EVENT_RESULT_PARAM to if (isOk) EVENT_RESULT_OK_PARAM else EVENT_RESULT_ERROR_PARAM,
            ),
            AttributionAnalyticsScope
        )
    }

    fun onConfirmDeleteBtnClicked(serviceName: String, isOk: Boolean) {
        analyticsManager.sendEvent(
            event = EVENT_CONFIRM_DELETE_BTN_CLICKED,
            params = mapOf(
                EVENT_NAME_PARAM to serviceName,
                EVENT_RESULT_PARAM to if (isOk) EVENT_RESULT_OK_PARAM else EVENT_RESULT_ERROR_PARAM,
            )
        )
    }

    /**
     * All event names and values are private here, so callers pick an event only by calling a
     * method. A false isOk always maps to "Reject".
     */
    private companion object {
        const val EVENT_SERVICE_REFILL_VIEW = "MFSAutopayByService_Subscriptions_View"
        const val EVENT_SERVICE_CLICKED = "MFSAutopayByService_Subscription_Click"
        const val EVENT_ADD_REFILL_CLICKED = "MFSAutopayByService_Create_Click"
        const val EVENT_CONFIRM_DELETE_BTN_CLICKED = "MFSAutopayByService_Delete_Click"
        const val EVENT_EMPTY_LIST_PARAM = "empty_list"
        const val YES_EVENT_PARAM = "yes"
        const val NO_EVENT_PARAM = "no"
        const val EVENT_NAME_PARAM = "name"
        const val EVENT_RESULT_PARAM = "result"
        const val EVENT_RESULT_OK_PARAM = "Ok"
        const val EVENT_RESULT_ERROR_PARAM = "Reject"
    }
}
