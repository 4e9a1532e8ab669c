/*
 * Input events the screen reports through onAction, bound to viewModel.action.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

sealed interface StartPaymentAction {

    object OnMainButtonClicked: StartPaymentAction

    object OnBackPressed: StartPaymentAction
}
