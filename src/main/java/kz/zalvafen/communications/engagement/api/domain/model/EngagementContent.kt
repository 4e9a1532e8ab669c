/*
 * Pairs a content type with three nullable payloads: popup, splash list and hints.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class EngagementContent(
    val contentType: EngagementContentType,
    val popup: Popup?,
    val onboardingSplash: List<OnboardingSplash>?,
    val onboardingHints: EngagementOnboardingHints?,
)
