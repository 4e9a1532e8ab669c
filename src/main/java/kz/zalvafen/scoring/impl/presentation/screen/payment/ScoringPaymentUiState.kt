/*
 * Screen state for paying for a scored device: load status, product picture and name, payment
 * details, the payment type hint and a payment error flag.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.payment.api.domain.models.PaymentDetails
import kz.zalvafen.scoring.impl.R
import kz.zalvafen.scoring.impl.presentation.model.ComponentHint

/**
 * Defaults form the first frame: Loading, with empty texts and a neutral hint, until the view
 * model fills them in.
 */
internal data class ScoringPaymentUiState(
    val lceState: LCEState = LCEState.Loading,
    val image: String = String.empty,
    val productName: String = String.empty,
    val paymentDetails: ImmutableList<PaymentDetails> = immutableListOf(),
    val selectedPaymentType: ComponentHint = ComponentHint(
        value = ResourceText.Res(R.string.payment_hint)
    ),
    val showPaymentError: Boolean = false
)
