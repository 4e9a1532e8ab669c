/*
 * Screen state for choosing a payment method: the list shown and the current selection, null when
 * none.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

data class PaymentMethodUiState(
    val paymentMethods: ImmutableList<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
)
