/*
 * Turns connect, reconnect and disconnect interactions with a service into named analytics events
 * sent through AnalyticsManager. Each of the three public operation methods switches on an action
 * string and forwards to a private sender for that action and stage: the initial click, the server
 * response or the cancellation. Every sender builds a fixed event name and a parameter map from
 * the shared key constants at the bottom of the file. Only the connect click and connect response
 * events also pass AttributionAnalyticsScope.
 */
package kz.zalvafen.service.impl.presentation.analytics.operation

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.service.api.presentation.analytics.ServiceOperationAnalytics
import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint

internal class DefaultServiceOperationAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ServiceOperationAnalytics {

    /**
     * Only the exact lowercase strings disconnect, connect and reconnect are matched; any other
     * action, including one in a different case, falls through the when and sends nothing.
     */
    override fun sendServicesOperationClick(action: String, serviceId: String) {
        when (action) {
            "disconnect" -> sendServicesDisconnectClick(serviceId)
            "connect" -> sendServicesConnectClick(serviceId)
            "reconnect" -> sendServicesReconnectClick(serviceId)
        }
    }

    /**
     * Response events carry the outcome. entryPoint is read only for connect, where its value
     * becomes the page parameter, and the other actions ignore it. Unknown actions send nothing.
     */
    override fun sendServicesOperationResponse(
        action: String,
        serviceId: String,
        entryPoint: ServiceEntryPoint,
        isResponseSuccess: Boolean,
        responseStatusCode: Int
    ) {
        when (action) {
            "disconnect" -> sendServicesDisconnectOkClick(
                serviceId = serviceId,
                isResponseSuccess = isResponseSuccess,
                responseStatusCode = responseStatusCode,
            )

            "connect" -> sendServicesConnectOkClick(
                serviceId = serviceId,
                page = entryPoint.value,
                isResponseSuccess = isResponseSuccess,
                responseStatusCode = responseStatusCode,
            )

            "reconnect" -> sendServicesReconnectOkClick(
                serviceId = serviceId,
                isResponseSuccess = isResponseSuccess,
                responseStatusCode = responseStatusCode,
            )
        }
    }

    /**
     * Uses the same three action strings as the click and response methods, so each action's
     * click, response and cancel events stay paired. Unmatched actions are dropped.
     */
    override fun sendServicesOperationCancelClick(action: String, serviceId: String) {
        when (action) {
            "disconnect" -> sendServiceDisconnectCancelClick(
                serviceId = serviceId,
            )

            "connect" -> sendServiceConnectCancelClick(
                serviceId = serviceId,
            )

            "reconnect" -> sendServiceReconnectCancelClick(
                serviceId = serviceId,
            )
        }
    }

    /**
     * Unlike the operation events, this one has no service id and sends only the entry point's
     * value under the page key.
     */
    override fun sendShowTariffsClick(entryPoint: ServiceEntryPoint) {
        analyticsManager.sendEvent(
            event = "MyTariff_ShowTariffs_Click",
            params = mapOf(
                PAGE to entryPoint.value
            )
        )
    }

    /**
     * The connect click and connect response are the only events here sent with
     * AttributionAnalyticsScope; reconnect and disconnect leave the scope argument unset.
     */
    private fun sendServicesConnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Connect_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    private fun sendServicesReconnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Reconnect_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            )
        )
    }

    private fun sendServicesDisconnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Disconnect_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            )
        )
    }

    private fun sendServicesConnectOkClick(
        serviceId: String,
        page: String,
        isResponseSuccess: Boolean,
        responseStatusCode: Int
    ) {
        // The outcome is split into two parameters: a failed response with status 500 is sent as
        // responseCode error and statusCode "500", and a success with 200 as success and "200".
        analyticsManager.sendEvent(
            event = "Services_Connect_OK_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                PAGE to page,
                RESPONSE_CODE to if (isResponseSuccess) SUCCESS else ERROR,
                STATUS_CODE to responseStatusCode.toString(),
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * Has the same parameters as the connect response except page, and is sent without the
     * attribution scope.
     */
    private fun sendServicesReconnectOkClick(
        serviceId: String,
        isResponseSuccess: Boolean,
        responseStatusCode: Int
    ) {
        analyticsManager.sendEvent(
            event = "Services_Reconnect_OK_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                RESPONSE_CODE to if (isResponseSuccess) SUCCESS else ERROR,
                STATUS_CODE to responseStatusCode.toString(),
            )
        )
    }

    /**
     * Mirrors the reconnect response and differs only in the event name.
     */
    private fun sendServicesDisconnectOkClick(
        serviceId: String,
        isResponseSuccess: Boolean,
        responseStatusCode: Int
    ) {
        analyticsManager.sendEvent(
            event = "Services_Disconnect_OK_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                RESPONSE_CODE to if (isResponseSuccess) SUCCESS else ERROR,
                STATUS_CODE to responseStatusCode.toString(),
            )
        )
    }

    /**
     * Cancel events carry only the service id, with no response or page data.
     */
    private fun sendServiceConnectCancelClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Connect_Cancel_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            )
        )
    }

    private fun sendServiceReconnectCancelClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Reconnect_Cancel_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            )
        )
    }

    private fun sendServiceDisconnectCancelClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_Disconnect_Cancel_Click",
            params = mapOf(
                SERVICE_ID to serviceId
            )
        )
    }
}

/**
 * These keys and values are file-private and shared by every sender above, so renaming one changes
 * it in all events that use it.
 */
private const val PAGE = "page"
private const val SERVICE_ID = "serviceId"

/**
 * SUCCESS and ERROR are the only values sent under responseCode; statusCode holds the numeric code
 * as a decimal string.
 */
private const val RESPONSE_CODE = "responseCode"
private const val STATUS_CODE = "statusCode"
private const val SUCCESS = "success"
private const val ERROR = "error"
