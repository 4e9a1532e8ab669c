/*
 * Builds each list key by passing the index and the item at that index to the supplied key
 * function.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

internal class OnboardingItemsKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
