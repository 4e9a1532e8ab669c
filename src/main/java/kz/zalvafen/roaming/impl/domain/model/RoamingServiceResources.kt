/*
 * Pairs a non-null icon string with its text; RoamingPack lists these.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingServiceResources(
    val icon: String,
    val text: String,
)
