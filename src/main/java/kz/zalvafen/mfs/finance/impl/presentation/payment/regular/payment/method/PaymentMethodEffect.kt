/*
 * Describes the page-closing effect, which can carry a selected payment method and carries null by
 * default.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

sealed interface PaymentMethodEffect {
    data class ClosePage(val selectedPaymentMethod: PaymentMethod? = null) : PaymentMethodEffect
}
