/*
 * Reports product-page actions as events through the AnalyticsManager. Every event here that
 * carries a map takes the brand name from ProductAnalyticsData, so it reflects whatever brand was
 * stored there before the call. Two of them also take it from the caller-supplied product name.
 * The screen-view and begin-checkout events are sent with AttributionAnalyticsScope, and the rest
 * use sendEvent's default scope.
 */
package kz.zalvafen.eshop.presentation.analytics.devices

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.eshop.presentation.analytics.ProductAnalyticsData

internal class ProductDetailsAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val productAnalyticsData: ProductAnalyticsData,
) {

    /**
     * isRent picks the rent screen-view name. The brand, product and memory keys are the same in
     * both cases.
     */
    fun onCatalogDetailsOpened(productName: String, memory: String, isRent: Boolean) {
        val event = if (isRent) "ShopItem_ScreenRent_View" else "ShopItem_Screen_View"

        analyticsManager.sendEvent(
            event,
            mapOf(
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to productName,
                MEMORY_SIZE to memory,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    fun onCatalogDetailsInfoClicked() {
        analyticsManager.sendEvent("ShopItem_TarifInfo_Click")
    }

    fun onProductCharacteristicsClicked() {
        analyticsManager.sendEvent("ShopItem_Specs_Click")
    }

    fun onDeliveryTermsClicked() {
        analyticsManager.sendEvent("ShopItem_Delivery_Click")
    }

    /**
     * The rent flag swaps the FAQ event for a rent-info event name.
     */
    fun onFaqClicked(isRent: Boolean) {
        val event = if (isRent) "ShopItem_RentInfo_Click" else "ShopItem_FAQ_Click"

        analyticsManager.sendEvent(event)
    }

    fun onFaqQuestionClicked(question: String) {
        // The question text itself is sent under the generic text_value key.
        analyticsManager.sendEvent(
            "ShopFAQ_Question_Click",
            mapOf(TEXT_VALUE to question),
        )
    }

    fun onKaspiClicked(productName: String) {
        // Sends brand and product only, with the default scope, unlike onCartCreated.
        analyticsManager.sendEvent(
            "ShopItem_Kaspi_Click",
            mapOf(
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to productName,
            ),
        )
    }

    fun onCartCreated(isRent: Boolean, productName: String) {
        // isRent picks the rent checkout event name. Both variants send the same brand and product
        // keys with AttributionAnalyticsScope.
        val event = if (isRent) "ShopItem_BeginRentCheckout_Click" else "ShopItem_BeginCheckout_Click"

        analyticsManager.sendEvent(
            event,
            mapOf(
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to productName,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }
}
