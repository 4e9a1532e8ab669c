/*
 * Closed set of user intents that the checkout screen reports; only payment selection carries
 * data, a code and an id.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

sealed interface ProductCheckoutAction {
    data object OnCloseClicked : ProductCheckoutAction
    data object OnMainButtonClicked : ProductCheckoutAction
    data object OnRefresh : ProductCheckoutAction
    class OnPaymentTypeSelected(val code: String, val paymentId: Int) : ProductCheckoutAction
}
