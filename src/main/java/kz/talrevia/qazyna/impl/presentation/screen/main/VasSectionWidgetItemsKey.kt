/*
 * Turns an item-based key function into an index-based one by looking each index up in items.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

internal class VasSectionWidgetItemsKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
