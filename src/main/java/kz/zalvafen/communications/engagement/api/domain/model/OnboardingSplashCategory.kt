/*
 * Holds a code and a name, either of which may be null.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class OnboardingSplashCategory(
    val code: String?,
    val name: String?
)
