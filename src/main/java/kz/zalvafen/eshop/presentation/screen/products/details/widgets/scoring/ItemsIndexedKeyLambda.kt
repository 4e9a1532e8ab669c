/*
 * Turns an index into a key by calling key with the index and its item.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

internal class ItemsIndexedKeyLambda(val key: (Int, Any?) -> Any, val items: List<Any?>) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return this.key(index, items[index])
    }
}
