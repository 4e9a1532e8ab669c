/*
 * Pairs a nullable name with a nullable image URL string.
 */
package kz.talrevia.profile.api.status.domain.model

data class ProfileRoamingWelcomeInfoImage(
    val name: String?,
    val imageUrl: String?
)
