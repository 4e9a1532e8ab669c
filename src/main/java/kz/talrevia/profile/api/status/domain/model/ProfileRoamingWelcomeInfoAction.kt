/*
 * Describes a button as nullable text and action strings plus an enabled flag that is never null.
 */
package kz.talrevia.profile.api.status.domain.model

data class ProfileRoamingWelcomeInfoAction(
    val text: String?,
    val action: String?,
    val enabled: Boolean
)
