/*
 * Groups an onboarding code with its list of hint steps.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class EngagementOnboardingHints(
    val onboardingCode: String,
    val steps: List<EngagementOnboardingHintStep>,
)
