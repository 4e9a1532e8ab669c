/*
 * Content-type function that returns null for every item it receives.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
