/*
 * Turns a per-favorite content-type function into an index lookup over items; the index must lie
 * within items.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite

private class ItemContentTypeAt(
    private val contentType: (Favorite) -> Any?,
    private val items: List<Favorite>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
