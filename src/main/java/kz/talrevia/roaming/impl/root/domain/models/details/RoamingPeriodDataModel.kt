/*
 * Holds a roaming period as an icon string plus its text.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingPeriodDataModel(
    val icon: String,
    val text: String
)
