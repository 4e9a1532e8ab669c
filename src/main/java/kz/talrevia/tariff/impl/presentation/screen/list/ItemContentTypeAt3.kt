/*
 * Looks up items[index] and returns contentType for it; out-of-range indexes throw.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

class ItemContentTypeAt3<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
