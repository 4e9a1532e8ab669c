/*
 * Forwards a car model click to the analytics manager as Cars_Model_Click, passing the model name
 * under code.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class CarModelsAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onCarModelClicked(carModelName: String) {
        analyticsManager.sendEvent(
            event = "Cars_Model_Click",
            params = mapOf("code" to carModelName)
        )
    }
}
