/*
 * Wraps the analytics manager with one method per screen action. Each method sends a single fixed
 * event name, and only the tab click adds a parameter.
 */
package kz.zalvafen.international.calls.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class IntCallsAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onIntCallsMoreClick() {
        analyticsManager.sendEvent(
            event = INT_CALLS_MORE_CLICK
        )
    }

    fun onIntCallsBannerClick() {
        analyticsManager.sendEvent(
            event = INT_CALLS_BANNER_CLICK
        )
    }

    fun onIntCallsSearchClick() {
        analyticsManager.sendEvent(
            event = INT_CALLS_SEARCH_CLICK
        )
    }

    fun onDiscountCountrySearchClick() {
        analyticsManager.sendEvent(
            event = DISCOUNT_COUNTRY_SEARCH_CLICK
        )
    }

    /**
     * orEmpty turns a null type into an empty tab_type value, so the event always carries that
     * key.
     */
    fun onDiscountCountryTabClick(type: String?) {
        analyticsManager.sendEvent(
            event = DISCOUNT_COUNTRY_TAB_CLICK,
            params = mapOf(
                "tab_type" to type.orEmpty()
            )
        )
    }
}

/**
 * Each constant is passed as the event name exactly as written, so editing one changes the name
 * that is reported.
 */
private const val DISCOUNT_COUNTRY_SEARCH_CLICK = "DiscountCountry_Search_Click"

private const val DISCOUNT_COUNTRY_TAB_CLICK = "DiscountCountry_Tab_Click"

private const val INT_CALLS_BANNER_CLICK = "CallsAbroad_Banner_Click"

private const val INT_CALLS_MORE_CLICK = "CallsAbroad_More_Click"

private const val INT_CALLS_SEARCH_CLICK = "CallsAbroad_Search_Click"
