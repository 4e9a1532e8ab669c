/*
 * Maps a list index to the key of the favorite at that index, using the given key function.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite

private class ItemKeyAt(private val key: (Favorite) -> Any, private val items: List<Favorite>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
