/*
 * Maps an index to contentType of items[index]; an index outside items throws.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

class ItemContentTypeAt2<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
