/*
 * Describes a toggle: an enabled flag that may be null, an action with its arguments, a
 * description and nested show conditions, all null by default.
 */
package kz.talrevia.roaming.impl.root.data.models.details

internal data class RoamingToggleApiModel(
    val enabled: Boolean? = null,
    val action: String? = null,
    val actionArgs: RoamingActionArgsApiModel? = null,
    val description: String? = null,
    val showConditions: RoamingShowConditionsApiModel? = null,
)
