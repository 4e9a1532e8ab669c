/*
 * Maps a list index to the content type that contentType computes for the item there.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

private class SearchContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
