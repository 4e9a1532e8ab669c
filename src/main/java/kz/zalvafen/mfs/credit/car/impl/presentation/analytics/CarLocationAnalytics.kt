/*
 * Sends the dealer choice to the analytics manager as Cars_Dealer_Choose, carrying the dealer's id
 * and name as parameters.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class CarLocationAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onDealerSelected(dealerId: String, dealerName: String) {
        analyticsManager.sendEvent(
            event = "Cars_Dealer_Choose",
            params = mapOf("dealerId" to dealerId, "dealerName" to dealerName)
        )
    }
}
