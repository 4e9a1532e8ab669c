/*
 * A content-type function that ignores its argument and always returns null.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

internal object ConstructorChipsRowNullContentType: Function1<Any?, Any?> {
    override fun invoke(
        item: Any?
    ): Any? {
        return null
    }
}
