/*
 * Immutable pair of a button string and a URL string, held as the showConditions field of
 * RoamingToggle.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingShowConditions(
    val button: String,
    val url: String,
)
