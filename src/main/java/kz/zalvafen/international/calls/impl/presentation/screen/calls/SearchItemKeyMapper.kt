/*
 * Maps an index to the key computed for the item at it.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

private class SearchItemKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
