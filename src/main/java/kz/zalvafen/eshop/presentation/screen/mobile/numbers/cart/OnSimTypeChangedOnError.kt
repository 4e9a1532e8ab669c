/*
 * Forwards a failed SIM-type cart creation to the view model's shared error handler.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

internal class OnSimTypeChangedOnError(
    private val viewModel: MobileNumberSalesCartViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
