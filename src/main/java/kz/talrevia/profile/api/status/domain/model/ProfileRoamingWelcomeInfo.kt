/*
 * Carries a title, a description, an image and a primary button, each of which may be null.
 */
package kz.talrevia.profile.api.status.domain.model

data class ProfileRoamingWelcomeInfo(
    val title: String?,
    val description: String?,
    val image: ProfileRoamingWelcomeInfoImage?,
    val primaryButton: ProfileRoamingWelcomeInfoAction?
)
