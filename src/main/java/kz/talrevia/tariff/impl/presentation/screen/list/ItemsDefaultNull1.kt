package kz.talrevia.tariff.impl.presentation.screen.list

/** Default `contentType = { null }` of LazyColumn `items`. */
object ItemsDefaultNull1 : (Any) -> Nothing? {
    /**
     * Always null, so all items share one content type for reuse.
     */
    override fun invoke(item: Any): Nothing? = null
}
