/*
 * Pairs a status string with display text; neither field accepts null.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingServiceStatusInfo(
    val status: String,
    val text: String,
)
