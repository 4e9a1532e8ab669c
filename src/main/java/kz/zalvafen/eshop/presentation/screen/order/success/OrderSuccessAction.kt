/*
 * Clicks the order success screen reports: show the receipt or return home.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

sealed interface OrderSuccessAction {
    data object OnShowReceiptClicked : OrderSuccessAction

    data object OnHomeClicked : OrderSuccessAction
}
