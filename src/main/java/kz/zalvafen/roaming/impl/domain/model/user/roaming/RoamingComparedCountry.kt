/*
 * Immutable value holding a country code, name and icon, none of them nullable.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingComparedCountry(
    val countryCode: String,
    val name: String,
    val icon: String
)
