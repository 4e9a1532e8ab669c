package kz.talrevia.alga.feature.detail.presentation

// Maps a list index to the key of the item at that position.
internal class DetailScreenItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Throws IndexOutOfBoundsException when index is outside the indices of items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
