/*
 * Describes one country by code, display name and icon string.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingComparedCountryDataModel(
    val countryCode: String,
    val name: String,
    val icon: String,
)
