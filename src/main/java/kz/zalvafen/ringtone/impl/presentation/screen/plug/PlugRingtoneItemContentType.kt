/*
 * Maps a lazy-list index to the content type computed from the item at that index.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

internal class PlugRingtoneItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must be within items, or the lookup throws.
        return contentType(items[index])
    }
}
