/*
 * Pairs an optional icon with optional text for a roaming service.
 */
package kz.zalvafen.roaming.impl.data.model

data class RoamingServiceResourcesApiModel(
    val icon: String?,
    val text: String?
)
