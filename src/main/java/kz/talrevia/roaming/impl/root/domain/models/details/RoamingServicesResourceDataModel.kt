/*
 * Pairs an icon string with its text as one resource entry of a roaming service.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingServicesResourceDataModel(
	val icon: String,
	val text: String
)
