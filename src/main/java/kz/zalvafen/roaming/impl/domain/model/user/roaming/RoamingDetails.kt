/*
 * Combines a button string, an ordered option list and show-condition data.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingDetails(
    val button: String,
    val options: List<RoamingDetailsOption>,
    val showConditions: RoamingDetailsShowConditions
)
