package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

class BrokerMainItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {

    // All items share the same (null) content type
    override fun invoke(index: Int): Any? {
        // This read makes an out-of-range index throw, even though the result is never used.
        items[index]
        return null
    }
}
