/*
 * Reports a tap on a service list item as a single analytics event whose only parameter is the
 * service id, passed through unchanged.
 */
package kz.zalvafen.service.impl.presentation.analytics.list

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultServiceListAnalytics(
    private val analyticsManager: AnalyticsManager
) : ServiceListAnalytics {

    override fun sendServiceListItemClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_CategoryType_Click",
            params = mapOf(
                "serviceId" to serviceId
            )
        )
    }
}
