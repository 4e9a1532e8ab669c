/*
 * Lists the screen events that PaymentProcessViewModel.action routes, each to exactly one private
 * handler.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

sealed interface PaymentProcessAction {

    data object OnRedirectBrokerSyncStatus : PaymentProcessAction

    data object OnOpenKaspiClicked : PaymentProcessAction

    data object OnClose : PaymentProcessAction

    /**
     * The view model matches result by its type; anything other than CancelPaymentResult or
     * SelectPaymentTypeNavigationResult is ignored.
     */
    class OnInterceptionNavigationResult(
        val result: Any,
    ) : PaymentProcessAction

    class OnOpenMainButtonClicked(val buttonAction : String) : PaymentProcessAction

}
