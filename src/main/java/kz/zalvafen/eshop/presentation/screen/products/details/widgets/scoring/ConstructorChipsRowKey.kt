/*
 * Maps a lazy-list index to a key built from the string at that index.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

internal class ConstructorChipsRowKey(
    private val key: (String) -> Any,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
