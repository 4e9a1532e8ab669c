/*
 * Commands the screen carries out: open payment-type selection or payment processing with the
 * launcher each one holds, or close the current screen. Because the sealed interface extends
 * DebounceEffect, every case is a DebounceEffect.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher

sealed interface ScoringPaymentEffect : DebounceEffect {

    data class OpenPaymentTypeScreen(val launcher: SelectPaymentTypeLauncher) : ScoringPaymentEffect

    data class OpenPaymentProcessScreen(val launcher: PaymentProcessLauncher) : ScoringPaymentEffect

    data object CloseCurrentScreen : ScoringPaymentEffect
}
