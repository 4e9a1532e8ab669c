/*
 * Describes one hint step: block code, step number, description, position and optional button.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class EngagementOnboardingHintStep(
    val blockCode: String,
    val step: Int,
    val description: String,
    val position: String,
    val button: EngagementOnboardingHintButton?,
)
