/*
 * Maps a lazy-list index to the content type of the string at that index.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

internal class ConstructorChipsRowContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
