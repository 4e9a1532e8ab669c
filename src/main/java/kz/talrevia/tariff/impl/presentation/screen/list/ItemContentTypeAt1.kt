/*
 * Turns a per-item content-type function into a lookup by list index over items.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

/** LazyColumn `contentType = { index -> typeOf(items[index]) }`. */
class ItemContentTypeAt1<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
