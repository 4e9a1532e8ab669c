/*
 * Button text and URL, both nullable, so either may be absent.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingConditions(
    val button: String?,
    val url: String?
)
