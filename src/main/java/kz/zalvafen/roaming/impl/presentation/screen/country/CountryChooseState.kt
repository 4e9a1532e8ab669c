/*
 * Holds the UI state of a country-picker screen: load status, localized texts, discount filters
 * with the selected one, the popular and primary country lists and the search text. Search results
 * are derived from the primary list and the search text each time they are read, so copying the
 * state with a new searchText is enough to change them. The defaults describe a loading screen
 * with empty texts and lists.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.international.calls.api.domain.model.DiscountPrice
import kz.zalvafen.roaming.api.domain.model.Country

data class CountryChooseState(
    val lceState: LCEState = LCEState.Loading,
    val searchPlaceholder: ResourceText = ResourceText.String(String.empty),
    val searchResultEmptyTitle: ResourceText = ResourceText.String(String.empty),
    val searchResultEmptyDescription: ResourceText = ResourceText.String(String.empty),
    val popularCountriesTitle: ResourceText = ResourceText.String(String.empty),
    val primaryCountriesTitle: ResourceText = ResourceText.String(String.empty),
    val statusText: String = String.empty,
    val filters: ImmutableList<DiscountPrice> = immutableListOf(),
    val selectedFilter: DiscountPrice? = null,
    val initPopularItems: ImmutableList<Country> = immutableListOf(),
    val initPrimaryItems: ImmutableList<Country> = immutableListOf(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val searchText: String = String.empty
) {
    // Primary countries whose name contains the search text, ignoring case.
    val itemsSearching: ImmutableList<Country> get() {
        // An empty searchText is contained in every name, so with no query all primary countries
        // are returned; popular countries are never searched.
        val list = initPrimaryItems.filter { it.name.contains(searchText, true) }
        return immutableListOf(list)
    }
}
