/*
 * Forwards a failed activation-type price recalculation to the view model's shared error handler.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

internal class OnNumberActivationTypeSelectedOnError(
    private val viewModel: MobileNumberSalesCartViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
