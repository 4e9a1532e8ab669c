/*
 * One-shot events the view model emits for the fragment to handle.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

sealed interface ConfirmPaymentEffect {

    object NavigateBack : ConfirmPaymentEffect
}
