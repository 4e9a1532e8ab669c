/*
 * Immutable screen state for choosing a country, holding titles, popular and alphabetical lists,
 * loading and error flags and the search text, from which the full and filtered lists are derived
 * on each read.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.roaming.impl.country.domain.models.Country

internal data class CountryChooseState(
    val searchPlaceholder: String = "",
    val searchResultEmptyTitle: String = "",
    val searchResultEmptyDescription: String = "",
    val popularCountriesTitle: String = "",
    val availableCountriesTitle: String = "",
    val initPopularItems: ImmutableList<Country> = immutableListOf(),
    val initAlphabeticalItems: ImmutableList<Country> = immutableListOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val searchText: String = "",
) {

    /**
     * Popular countries come first, then alphabetical ones; a country in both lists appears twice.
     */
    val items: List<Country>
        get() = initPopularItems + initAlphabeticalItems

    /**
     * Recomputed on every access and never includes popular countries; an empty searchText matches
     * every alphabetical country.
     */
    val itemsSearching: ImmutableList<Country>
        get() = getAlphabeticalItems()

    // Alphabetical countries whose name starts with the search text, ignoring case
    private fun getAlphabeticalItems() = immutableListOf(
        initAlphabeticalItems.filter { country ->
            country.name.startsWith(prefix = searchText, ignoreCase = true)
        }
    )
}
