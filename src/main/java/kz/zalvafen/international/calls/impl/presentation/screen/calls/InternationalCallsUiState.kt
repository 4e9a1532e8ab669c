/*
 * Screen state holding load status, search query, banner, link and two country lists, plus a
 * filtered country list derived from the query.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.international.calls.impl.domain.model.IntCalls
import kz.zalvafen.roaming.api.domain.model.Country

data class InternationalCallsUiState(
    val lceState: LCEState = LCEState.Loading,
    val searchText: String = String.empty,
    val banner: IntCalls.Banner? = null,
    val url: String? = null,
    val initPopularItems: ImmutableList<Country> = immutableListOf(),
    val initPrimaryItems: ImmutableList<Country> = immutableListOf()
) {

    /**
     * Recomputed on every read: keeps the primary countries whose name contains searchText
     * ignoring case, so "kaz" keeps "Kazakhstan" and an empty query keeps all of them; popular
     * countries are never filtered.
     */
    val itemsSearching: ImmutableList<Country>
        get() {
            return immutableListOf(
                initPrimaryItems
                    .filter {
                        it.name.contains(searchText, ignoreCase = true)
                    }
            )
        }
}
