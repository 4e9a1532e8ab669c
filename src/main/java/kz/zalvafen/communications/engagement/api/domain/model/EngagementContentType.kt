/*
 * Lists the engagement content kinds, including a separate UNKNOWN value.
 */
package kz.zalvafen.communications.engagement.api.domain.model

enum class EngagementContentType {
    POPUP,
    ONBOARDING_SPLASH,
    ONBOARDING_HINT,
    UNKNOWN,
}
