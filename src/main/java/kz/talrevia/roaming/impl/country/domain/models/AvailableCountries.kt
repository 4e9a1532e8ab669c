/*
 * Domain form of the roaming country list: texts for search, empty results and section titles,
 * plus two lists of countries.
 */
package kz.talrevia.roaming.impl.country.domain.models

data class AvailableCountries(
    val searchPlaceholder: String,
    val searchResultEmptyTitle: String,
    val searchResultEmptyDescription: String,
    val popularCountriesTitle: String,
    val availableCountriesTitle: String,
    val popularCountries: List<Country>,
    val availableCountries: List<Country>
)
