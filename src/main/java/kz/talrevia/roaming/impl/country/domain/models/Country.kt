/*
 * One country entry in the domain model, given by code, name and icon string.
 */
package kz.talrevia.roaming.impl.country.domain.models

data class Country(
    val countryCode: String,
    val name: String,
    val icon: String
)
