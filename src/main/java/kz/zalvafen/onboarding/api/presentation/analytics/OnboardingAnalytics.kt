/*
 * Reports a click on an onboarding button, identified by page, block code and action.
 */
package kz.zalvafen.onboarding.api.presentation.analytics

public interface OnboardingAnalytics {

    public fun onOnboardingButtonClick(
        page: String,
        blockCode: String,
        action: String
    )
}
