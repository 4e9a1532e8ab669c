/*
 * Maps a lazy-list index to the key computed from the item at that index.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

internal class PlugRingtoneItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
