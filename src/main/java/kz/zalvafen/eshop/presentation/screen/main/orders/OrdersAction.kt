package kz.zalvafen.eshop.presentation.screen.main.orders

/**
 * @see OrdersScreen
 */
sealed interface OrdersAction {

    /**
     * When the user clicked on retry button
     */
    data object OnRetryClicked : OrdersAction

    /**
     * @param orderId identity number of the order
     */
    class OnOrderClicked(val orderId: Long) : OrdersAction

    /**
     * When the user clicked on close button
     */
    data object OnClose : OrdersAction

    /**
     * When the user triggered refresh action
     */
    data object OnRefresh : OrdersAction
}
