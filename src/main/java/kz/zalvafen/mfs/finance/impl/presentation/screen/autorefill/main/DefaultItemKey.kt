package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

// Default item key: no explicit key for any item.
private object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type means null is the only possible result.
     */
    override fun invoke(item: Any?): Nothing? = null
}
