/*
 * Plain, non-Parcelable data holder with exactly one chosen payment type, never null.
 */
package kz.zalvafen.payment.api.presentation.screen.select

import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

data class SelectPaymentTypeNavigationResult(
    val paymentType: PaymentTypeDvo
)
