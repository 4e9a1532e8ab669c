package kz.zalvafen.ringtone.impl.presentation.screen.main

// Default content type of a lazy list item: null for every item
internal object DefaultItemKey : (Any?) -> Any? {
    /**
     * A single shared null type lets any item reuse another's composition.
     */
    override fun invoke(item: Any?) = null
}
