package kz.talrevia.tariff.impl.presentation.screen.list

/** Default `contentType = { null }` of LazyColumn `items`. */
object ItemsDefaultNull2 : (Any) -> Nothing? {
    /**
     * Same as ItemsDefaultNull1; the item argument is never read.
     */
    override fun invoke(item: Any): Nothing? = null
}
