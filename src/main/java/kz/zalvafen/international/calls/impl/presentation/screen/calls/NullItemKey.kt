/*
 * Key function that returns null for any item passed in.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
