package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

internal class ItemsIndexedContentTypeLambda(val items: List<Any?>) : Function1<Int, Any?> {
    // No content type; the lookup still checks the index against the list.
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
