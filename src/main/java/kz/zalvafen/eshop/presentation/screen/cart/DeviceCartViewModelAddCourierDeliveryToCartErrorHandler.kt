/*
 * Suspending error callback that passes every Throwable it receives, unchanged, to the view
 * model's onError.
 */
package kz.zalvafen.eshop.presentation.screen.cart

internal class DeviceCartViewModelAddCourierDeliveryToCartErrorHandler(
    private val viewModel: DeviceCartViewModel
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        viewModel.onError(error)
    }
}
