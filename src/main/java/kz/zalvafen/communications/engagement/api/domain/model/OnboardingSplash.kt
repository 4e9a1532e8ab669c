/*
 * Immutable holder of splash text, image and category, with optional button and offer id.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class OnboardingSplash(
    val button: EngagementButton?,
    val category: OnboardingSplashCategory,
    val body: String,
    val image: String,
    val offerId: Int?,
    val slug: String,
    val header: String
)
