package kz.talrevia.alga.feature.detail.presentation

internal object DetailScreenNullKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, whatever is passed in.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
