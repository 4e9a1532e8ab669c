/*
 * Maps a list index to a key computed from both that index and the item there.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
