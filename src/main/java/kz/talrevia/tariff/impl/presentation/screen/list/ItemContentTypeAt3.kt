package kz.talrevia.tariff.impl.presentation.screen.list

/**
 * The cast is unchecked and erased; items already holds T values.
 */
class ItemContentTypeAt3<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST") override fun invoke(index: Int): Any? = contentType(items[index] as T)
}
