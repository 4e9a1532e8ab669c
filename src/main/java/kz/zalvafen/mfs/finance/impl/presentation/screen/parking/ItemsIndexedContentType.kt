/*
 * Gives every lazy-list index a null content type; reading the item first throws on an
 * out-of-range index.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal class ItemsIndexedContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
