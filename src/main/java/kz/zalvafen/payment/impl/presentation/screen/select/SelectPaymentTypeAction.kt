/*
 * Actions from the payment-type screen: a selection carries the chosen PaymentTypeDvo, and a
 * main-button click carries nothing.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

sealed interface SelectPaymentTypeAction {
    class OnPaymentTypeSelected(val paymentType: PaymentTypeDvo) : SelectPaymentTypeAction
    data object OnMainButtonClicked : SelectPaymentTypeAction
}
