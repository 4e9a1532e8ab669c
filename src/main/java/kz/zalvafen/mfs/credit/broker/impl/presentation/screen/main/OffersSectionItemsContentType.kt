/*
 * Returns null for every in-range index, whether the item is null or not.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

internal class OffersSectionItemsContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
