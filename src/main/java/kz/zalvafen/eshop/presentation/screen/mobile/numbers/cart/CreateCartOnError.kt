/*
 * Forwards a failed cart creation to the view model's shared error handler.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

internal class CreateCartOnError(
    private val viewModel: MobileNumberSalesCartViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
