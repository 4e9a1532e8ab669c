/*
 * Holds a button label and its URL, nested inside a roaming toggle.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingShowConditionsDataModel(
	val button: String,
	val url: String
)
