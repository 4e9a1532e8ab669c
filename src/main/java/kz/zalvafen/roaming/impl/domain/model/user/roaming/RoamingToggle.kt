/*
 * Holds a roaming toggle's enabled flag, its action with arguments, a description and nested show
 * conditions.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingToggle(
    val enabled: Boolean,
    val action: String,
    val actionArgs: RoamingActionArgs,
    val description: String,
    val showConditions: RoamingShowConditions,
)
