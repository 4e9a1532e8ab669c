package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

class ItemContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check; an invalid index still throws.
        items[index]
        // No content type is specified for these items
        return null
    }
}
