package kz.zalvafen.core.ui.adapter

/**
 * An item of a list adapter: id tells whether two items are the same item, content whether that
 * item has changed.
 */
interface DelegateAdapterItem {

    fun id(): Any

    fun content(): Any
}
