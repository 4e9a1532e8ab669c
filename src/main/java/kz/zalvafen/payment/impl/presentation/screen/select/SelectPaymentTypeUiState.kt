/*
 * Screen state with the payment types on offer, empty by default, and the current choice, null
 * until one is made.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

data class SelectPaymentTypeUiState(
    val paymentTypes: ImmutableList<PaymentTypeDvo> = immutableListOf(),
    val selectedPaymentType: PaymentTypeDvo? = null
)
