/*
 * Lists the actions the order details screen can send. Each one is a singleton except
 * OnInterceptionNavigationResult, which carries a result.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

public sealed interface OrderDetailsAction {
    public data object OnBackClicked : OrderDetailsAction

    /**
     * The result is typed Any, so a handler has to check its type before using it.
     */
    public class OnInterceptionNavigationResult(
        public val result: Any,
    ) : OrderDetailsAction

    public data object OnShowReceiptClicked : OrderDetailsAction

    public data object OnRetryPaymentClicked : OrderDetailsAction

    public data object OnChangePaymentTypeClicked : OrderDetailsAction

    public data object OnContinueScoringClicked : OrderDetailsAction
}
