/*
 * Turns a per-country key function into an index-to-key function; the index must lie within items.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import kz.zalvafen.roaming.api.domain.model.Country

private class CountryItemKey(
    private val key: (Country) -> Any,
    private val items: List<Country>
) : (Int) -> Any {
    override operator fun invoke(index: Int) = key(items[index])
}
