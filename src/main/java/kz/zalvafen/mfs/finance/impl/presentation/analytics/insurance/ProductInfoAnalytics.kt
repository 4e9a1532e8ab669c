/*
 * Sends one parameterless event to the analytics manager when the start button on the product info
 * screen is tapped.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class ProductInfoAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onStartButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_START_BUTTON_CLICK)
    }
}

private const val EVENT_START_BUTTON_CLICK = "Insurance_GoToCheckout_Click"
