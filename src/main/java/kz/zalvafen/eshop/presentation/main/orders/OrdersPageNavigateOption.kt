package kz.zalvafen.eshop.presentation.main.orders

/**
 * Destinations the orders page can ask the navigator to open.
 */
sealed class OrdersPageNavigateOption {

    /** Переход к каталогу */
    object NavigationToProductCataloguePage : OrdersPageNavigateOption()

    /** Переход к заказу */
    data class NavigationToOrderDetails(val orderId: Long) : OrdersPageNavigateOption()
}
