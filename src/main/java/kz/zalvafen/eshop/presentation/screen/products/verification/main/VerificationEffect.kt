/*
 * Defines the one-off outcomes of the verification screen: opening the OTP or catalog screens,
 * closing, moving to permission or payment steps, or showing an error snackbar, each a
 * DebounceEffect.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

sealed interface VerificationEffect : DebounceEffect {

    class OpenOtpScreen(val launcher: OtpLauncher) : VerificationEffect

    data object OpenCatalogScreen : VerificationEffect

    data object CloseScreen : VerificationEffect

    data object NavigateToVerificationPermission : VerificationEffect

    data object NavigateToStartPaymentPage : VerificationEffect

    /**
     * A plain class, so two effects with the same message are never equal.
     */
    class ShowErrorSnackbar(val message: String) : VerificationEffect
}
