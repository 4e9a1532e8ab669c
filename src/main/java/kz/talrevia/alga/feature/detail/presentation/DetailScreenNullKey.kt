/*
 * Key function that returns null for every item, whatever its value.
 */
package kz.talrevia.alga.feature.detail.presentation

internal object DetailScreenNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
