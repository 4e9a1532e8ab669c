/*
 * Holds a button string and a url, both stored as plain unvalidated strings.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingDetailsShowConditions(
    val button: String,
    val url: String
)
