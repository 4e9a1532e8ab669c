/*
 * Turns a per-item key function into an index-based one over items.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

private class ActiveServiceItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
