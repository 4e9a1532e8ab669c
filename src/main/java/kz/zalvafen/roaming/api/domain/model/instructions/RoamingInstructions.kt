/*
 * Holds a required title, an optional subtitle and the ordered instruction entries shown beneath
 * them.
 */
package kz.zalvafen.roaming.api.domain.model.instructions

data class RoamingInstructions(
    val title: String,
    val subtitle: String?,
    val instructions: List<Instruction>
)
