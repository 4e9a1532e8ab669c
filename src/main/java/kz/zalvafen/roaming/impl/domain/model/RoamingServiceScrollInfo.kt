/*
 * Holds a title and subtitle for scroll content; either may be null.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingServiceScrollInfo(
    val title: String?,
    val subtitle: String?,
)
