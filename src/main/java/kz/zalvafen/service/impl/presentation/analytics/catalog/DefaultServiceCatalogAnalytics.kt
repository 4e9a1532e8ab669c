/*
 * Turns service catalog interactions into named events passed to AnalyticsManager.sendEvent, with
 * string parameters built from the method arguments. Each method sends exactly one event and keeps
 * no state, so calls may come in any order.
 */
package kz.zalvafen.service.impl.presentation.analytics.catalog

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.service.api.presentation.model.ServiceCatalogEntryPoint
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab

internal class DefaultServiceCatalogAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ServiceCatalogAnalytics {
    override fun sendServicesTabClick(tab: ServiceCatalogTab) {
        // The when has no else branch, so a new ServiceCatalogTab value breaks compilation here
        // until it gets its own label; ActiveServices is reported as connected.
        val type = when (tab) {
            ServiceCatalogTab.AllServices -> "all"
            ServiceCatalogTab.ActiveServices -> "connected"
        }
        analyticsManager.sendEvent(
            event = "Services_Tab_Click",
            params = mapOf("tab" to type),
        )
    }

    override fun sendEcosystemSubBannerClick() {
        analyticsManager.sendEvent("EcosystemSubcription_Services_Tabbar")
    }

    override fun sendServiceCategoryClick(
        categoryId: String,
        entryPoint: ServiceCatalogEntryPoint,
    ) {
        // The category identifier itself is sent as the categoryName parameter, so no name lookup
        // happens here.
        val categoryName = categoryId
        // The entry point's name is lowercased, so a name such as MainScreen is sent as
        // mainscreen.
        val previousPage = entryPoint.name.lowercase()
        analyticsManager.sendEvent(
            event = "Services_Category_Click",
            params = mapOf(
                "categoryName" to categoryName,
                "previousPage" to previousPage,
            ),
        )
    }

    override fun sendActiveServiceItemClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Services_CategoryType_Click",
            params = mapOf("serviceId" to serviceId),
        )
    }

    override fun sendServicesToggleClick(
        serviceId: String,
        connected: Boolean,
    ) {
        // A connected value of true is sent as status on and false as off.
        analyticsManager.sendEvent(
            event = "Services_Toggle_Click",
            params = mapOf(
                "serviceId" to serviceId,
                "status" to if (connected) "on" else "off",
            ),
        )
    }
}
