/*
 * Reports an onboarding button click to AnalyticsManager as one event named
 * Onboarding_Button_Click, with the page, block code and action passed on unchanged under the keys
 * page, blockCode and action.
 */
package kz.zalvafen.onboarding.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.onboarding.api.presentation.analytics.OnboardingAnalytics

class DefaultOnboardingAnalytics(private val analyticsManager: AnalyticsManager) : OnboardingAnalytics {

    override fun onOnboardingButtonClick(page: String, blockCode: String, action: String) {
        val params = mapOf(
            "page" to page,
            "blockCode" to blockCode,
            "action" to action,
        )
        analyticsManager.sendEvent(event = "Onboarding_Button_Click", params = params)
    }
}
