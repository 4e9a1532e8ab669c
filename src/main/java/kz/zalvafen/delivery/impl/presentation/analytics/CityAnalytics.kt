/*
 * Reports two city-picker confirmations to the AnalyticsManager, each as one event carrying the
 * chosen city as its only parameter.
 */
package kz.zalvafen.delivery.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val MNP_CITY_PICKER_OK_CLICK = "MNPCityPicker_OK_Click"
private const val CITY = "city"

class CityAnalytics(private val analyticsManager: AnalyticsManager) {
    /**
     * Sends the shop event with the key "City" capitalised, while onMnpCitySelected uses the
     * lowercase "city" key.
     */
    fun onShopCityClicked(city: String) {
        analyticsManager.sendEvent(
            "ShopCityPicker_OK_Click",
            mapOf("City" to city)
        )
    }

    fun onMnpCitySelected(cityName: String) {
        analyticsManager.sendEvent(
            MNP_CITY_PICKER_OK_CLICK,
            mapOf(CITY to cityName)
        )
    }
}
