/*
 * Immutable holder pairing the full and popular country lists with the status, search and section
 * title texts.
 */
package kz.zalvafen.roaming.impl.domain.model

import kz.zalvafen.roaming.api.domain.model.Country

data class AvailableCountries(
    val availableCountries: List<Country>,
    val statusText: String,
    val searchPlaceholder: String,
    val searchResultEmptyTitle: String,
    val searchResultEmptyDescription: String,
    val popularCountriesTitle: String,
    val availableCountriesTitle: String,
    val popularCountries: List<Country>
)
