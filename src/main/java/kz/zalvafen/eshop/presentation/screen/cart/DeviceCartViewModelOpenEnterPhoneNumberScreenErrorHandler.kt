/*
 * Wraps a DeviceCartViewModel as a suspending Throwable handler, so each invocation passes the
 * throwable unchanged to its onError.
 */
package kz.zalvafen.eshop.presentation.screen.cart

// Bound reference to DeviceCartViewModel.onError used by openEnterPhoneNumberScreen.
internal class DeviceCartViewModelOpenEnterPhoneNumberScreenErrorHandler(
    private val viewModel: DeviceCartViewModel
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
