/*
 * Turns an index-and-item key function into an index-only one by looking up the item in items.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

internal class ItemsIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
