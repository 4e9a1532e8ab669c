/*
 * Lists the one-off events the fuel amount flow emits for its screen to act on. Five of them open
 * another screen or dialog and carry the launcher that opens it; the last shows a snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Being sealed, a `when` over these effects can cover every case without an else branch, and each
 * one is also a DebounceEffect.
 */
sealed interface FuelAmountEffect : DebounceEffect {

    data class OpenIdentityVerification(val launcher: IdentificationFaqLauncher) : FuelAmountEffect

    data class OpenPaymentMethodsScreen(val launcher: PaymentMethodLauncher) : FuelAmountEffect

    data class OpenConfirmPaymentDialog(val launcher: ConfirmPaymentLauncher) : FuelAmountEffect

    data class OpenOtpPage(val launcher: OtpLauncher) : FuelAmountEffect

    data class OpenResultScreen(val launcher: ResultLauncher) : FuelAmountEffect

    /**
     * Carries the message and the snackbar style as separate values.
     */
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : FuelAmountEffect
}
