package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

// Maps an item index to the key produced for the item at that index.
internal class SectionsContentKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
