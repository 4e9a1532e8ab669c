/*
 * Implements the outward analytics interface by passing a tariff "calls abroad" click to the
 * analytics manager as one named event.
 */
package kz.zalvafen.international.calls.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.international.calls.api.presentation.analytics.IntCallsExternalAnalytics

class DefaultIntCallsExternalAnalytics(
    private val analyticsManager: AnalyticsManager
) : IntCallsExternalAnalytics {

    /**
     * The serviceId is sent under the service_id key, so each click event records which service
     * was tapped.
     */
    override fun onTariffCallsAbroadClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = MY_TARIFF_INT_CALLS_CLICK,
            params = mapOf(SERVICE_ID to serviceId)
        )
    }
}

private const val MY_TARIFF_INT_CALLS_CLICK = "MyTarifMore_CallsAbroad_Click"

private const val SERVICE_ID = "service_id"
