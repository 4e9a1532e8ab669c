/*
 * Describes a roaming toggle with its enabled flag, an action and its arguments, a description,
 * and the show-conditions button and URL.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingToggleDataModel(
	val enabled: Boolean,
	val action: String,
	val actionArgs: RoamingActionArgsDataModel,
	val description: String,
	val showConditions: RoamingShowConditionsDataModel
)
