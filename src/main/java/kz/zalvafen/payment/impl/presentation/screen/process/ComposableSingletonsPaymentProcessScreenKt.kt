/*
 * Defines a preview lambda that renders PaymentProcessScreen with a KASPI-typed state, which shows
 * the loading button, and an empty lambda as its second argument.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import androidx.compose.runtime.Composable
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

object ComposableSingletonsPaymentProcessScreenKt {
    internal val kaspiPaymentProcessPreview: @Composable () -> Unit = {
        PaymentProcessScreen(
            PaymentProcessUiState(
                type = PaymentTypeDvo.Code.KASPI,
            ), {}
        )
    }
}
