/*
 * Pairs a RoamingOptions payload with a type string that nothing here validates.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingDetailsOption(
    val type: String,
    val data: RoamingOptions
)
