/*
 * A content-type function that ignores its item and always returns null.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

private object NullContentType : (Any) -> Nothing? {
    override operator fun invoke(item: Any) = null
}
