/*
 * Sends car main screen analytics: a parameterless view event and a brand click event.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class CarMainAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onScreenViewed() {
        analyticsManager.sendEvent(event = "Cars_Onboarding_View")
    }

    /**
     * The brand name goes under the generic key code.
     */
    fun onBrandClicked(brandName: String) {
        analyticsManager.sendEvent(
            event = "Cars_Dealer_Click",
            params = mapOf("code" to brandName)
        )
    }
}
