/*
 * Wraps an index-and-item key function as an index-only lookup over a list.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

class ItemKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
