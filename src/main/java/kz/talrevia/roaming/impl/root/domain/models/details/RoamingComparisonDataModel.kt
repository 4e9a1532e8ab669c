/*
 * A single title and value pair of plain strings.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingComparisonDataModel(
    val title: String,
    val value: String,
)
