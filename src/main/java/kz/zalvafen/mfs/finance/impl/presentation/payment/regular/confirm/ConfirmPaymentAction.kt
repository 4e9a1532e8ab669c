/*
 * User actions the confirm payment screen sends to its view model.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

sealed interface ConfirmPaymentAction {

    object OnPayBtnClick : ConfirmPaymentAction
}
