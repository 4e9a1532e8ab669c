/*
 * Holds the optional title and subtitle of roaming service scroll information.
 */
package kz.zalvafen.roaming.impl.data.model

data class RoamingServiceScrollInfoApiModel(
    val title: String?,
    val subtitle: String?
)
