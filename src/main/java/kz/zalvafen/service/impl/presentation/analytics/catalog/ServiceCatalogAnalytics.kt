/*
 * Declares the analytics events of the service catalog: tab switches, the ecosystem subscription
 * banner, category and active service clicks, and service toggles; DefaultServiceCatalogAnalytics
 * implements it over AnalyticsManager.
 */
package kz.zalvafen.service.impl.presentation.analytics.catalog

import kz.zalvafen.service.api.presentation.model.ServiceCatalogEntryPoint
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab

interface ServiceCatalogAnalytics {
    fun sendServicesTabClick(tab: ServiceCatalogTab)

    fun sendEcosystemSubBannerClick()

    fun sendServiceCategoryClick(
        categoryId: String,
        entryPoint: ServiceCatalogEntryPoint,
    )

    fun sendActiveServiceItemClick(serviceId: String)

    fun sendServicesToggleClick(
        serviceId: String,
        connected: Boolean,
    )
}
