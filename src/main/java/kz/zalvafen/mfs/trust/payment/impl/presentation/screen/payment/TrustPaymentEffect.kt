/*
 * One-shot effects that the payment view handles: showing a snackbar, opening the confirmation or
 * result screen with its launcher, and closing the screen or the flow. Each effect is a
 * DebounceEffect through the sealed parent.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/** Одноразовые эффекты и события, которые обрабатывает View */
sealed interface TrustPaymentEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : TrustPaymentEffect

    class OpenConfirmationScreen(val launcher: TrustPaymentConfirmationLauncher) :
        TrustPaymentEffect

    class OpenResultScreen(val launcher: ResultLauncher) : TrustPaymentEffect

    /**
     * This is an object because it carries no data, so every emission is the same instance.
     */
    object CloseScreen : TrustPaymentEffect

    object CloseFlow : TrustPaymentEffect
}
