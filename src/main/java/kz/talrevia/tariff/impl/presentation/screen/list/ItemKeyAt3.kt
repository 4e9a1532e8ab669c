/*
 * Looks up items[index] and returns key for it; an index outside items throws.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

class ItemKeyAt3<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
