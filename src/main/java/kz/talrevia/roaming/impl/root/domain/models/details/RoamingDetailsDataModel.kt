/*
 * Groups a button label, a list of typed options and a conditions block.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingDetailsDataModel(
    val button: String,
    val options: List<RoamingDetailsOptionDataModel>,
    val showConditions: RoamingDetailsShowConditionsDataModel,
)
