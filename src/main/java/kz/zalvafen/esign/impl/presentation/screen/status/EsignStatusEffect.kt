/*
 * One-time commands for the e-sign status screen. Each case is a DebounceEffect. Only the payment
 * and scoring cases carry data, which is the launcher their destination screen is opened with.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

internal sealed interface EsignStatusEffect : DebounceEffect {
    /**
     * Cases without a payload are data objects, so each is a single shared instance with generated
     * equality and toString.
     */
    data object CloseScreen : EsignStatusEffect

    data object OpenEshopMainScreen : EsignStatusEffect

    data object OpenDeviceCatalogScreen : EsignStatusEffect

    class OpenPaymentScreen(val launcher: PaymentProcessLauncher) : EsignStatusEffect

    class OpenSelectScoringPaymentScreen(val launcher: ScoringLauncher) : EsignStatusEffect
}
