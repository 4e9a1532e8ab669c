/*
 * Composable row renderer for a lazy list: for a given index it calls CountryItem with the country
 * at that position, and an index outside items throws.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kz.zalvafen.roaming.api.domain.model.Country

private class SearchCountryItem(
    private val items: List<Country>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        CountryItem(items[index])
    }
}
