/*
 * Defines the user actions the payment method screen passes to its onAction handler: selecting a
 * payment method, or closing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

sealed interface PaymentMethodAction {
    data class OnPaymentMethodClicked(val paymentMethod: PaymentMethod) : PaymentMethodAction
    data object OnClose : PaymentMethodAction
}
