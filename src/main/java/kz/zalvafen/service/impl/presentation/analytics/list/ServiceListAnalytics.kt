/*
 * Contract for reporting service list item clicks, implemented by DefaultServiceListAnalytics.
 */
package kz.zalvafen.service.impl.presentation.analytics.list

interface ServiceListAnalytics {
    fun sendServiceListItemClick(serviceId: String)
}
