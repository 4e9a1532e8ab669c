/*
 * Yields each item's key by passing its index and element to key.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

class BrokerMainItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
