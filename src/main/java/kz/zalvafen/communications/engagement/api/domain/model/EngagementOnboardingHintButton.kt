/*
 * Holds an onboarding hint button's label text and action string.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class EngagementOnboardingHintButton(
    val text: String,
    val action: String,
)
