/*
 * Logs the continue click as Cars_Apply_Click, with the model name under code and the dealer id
 * and name as separate parameters.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class CarOrderAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onContinueClicked(carModelName: String, dealerId: String, dealerName: String) {
        analyticsManager.sendEvent(
            event = "Cars_Apply_Click",
            params = mapOf(
                "code" to carModelName,
                "dealerId" to dealerId,
                "dealerName" to dealerName
            )
        )
    }
}
