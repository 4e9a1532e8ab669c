/*
 * Holds one roaming option as a title paired with its value.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingOptionsDataModel(
    val title: String,
    val value: String
)
