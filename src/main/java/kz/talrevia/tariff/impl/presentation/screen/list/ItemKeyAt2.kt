/*
 * Maps an index to the key of items[index]; out-of-range indexes throw.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

class ItemKeyAt2<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
