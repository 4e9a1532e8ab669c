/*
 * Pairs a type string with the option data it labels.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingDetailsOptionDataModel(
    val type: String,
    val data: RoamingOptionsDataModel,
)
