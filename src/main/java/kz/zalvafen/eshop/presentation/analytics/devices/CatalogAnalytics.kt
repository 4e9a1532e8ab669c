/*
 * Turns catalog screen actions into events sent through the AnalyticsManager, one method per
 * action. Methods with data wrap it in a map keyed by the constants in CatalogAnalyticsKt, and the
 * rest send only the event name. No state is kept, so calls can come in any order.
 */
package kz.zalvafen.eshop.presentation.analytics.devices

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class CatalogAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onCatalogPageOpened() {
        analyticsManager.sendEvent("ShopMain_ItemList_Click")
    }

    fun onCityClicked() {
        analyticsManager.sendEvent("ShopCatalog_GEO_Click")
    }

    fun onSupportContactsClicked() {
        analyticsManager.sendEvent("ShopCatalog_Contactinfo_Click")
    }

    /**
     * The raw query text is sent unchanged under the search_query key, so an empty query is sent
     * as an empty value.
     */
    fun onSearchQueryEntered(searchQuery: String) {
        analyticsManager.sendEvent("ShopCatalog_SearchQuery_Enter", mapOf(SEARCH_QUERY to searchQuery))
    }

    fun onBrandSelected(brandName: String) {
        analyticsManager.sendEvent("ShopCatalog_TopFilters_Click", mapOf(TEXT_VALUE to brandName))
    }

    fun onSortApplied(sortTypeName: String) {
        analyticsManager.sendEvent("ShopCatalog_SortBy_Click", mapOf(TEXT_VALUE to sortTypeName))
    }

    fun onFilterButtonClicked() {
        analyticsManager.sendEvent("ShopCatalog_FilterBy_Click")
    }

    /**
     * A null brand or storage becomes an empty string, so both keys are always present. For
     * example, brand "X" with no storage gives {brand=X, memory=}.
     */
    fun onApplyFilterButtonClicked(brand: String?, storage: String?) {
        analyticsManager.sendEvent(
            "ShopCatalog_Filter_Apply",
            mapOf(BRAND_NAME to brand.orEmpty(), MEMORY_SIZE to storage.orEmpty()),
        )
    }
}
