/*
 * Pairs an icon string with its text for one roaming service resource.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingServicesResource(
    val icon: String,
    val text: String
)
