/*
 * Turns user actions on the confirmation screen into one-shot effects that close it, with or
 * without a confirmed result. The initial state is copied field by field from the launcher's
 * commission data at construction. None of the shown handlers changes that state afterwards. Each
 * action is routed by a when to a private handler, and each handler emits exactly one effect.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.trust.payment.impl.presentation.analytics.TrustPaymentConfirmationAnalytics

internal class TrustPaymentConfirmationViewModel(
    launcher: TrustPaymentConfirmationLauncher,
    private val analytics: TrustPaymentConfirmationAnalytics,
) : ReplyViewModel<
    TrustPaymentConfirmationAction,
    TrustPaymentConfirmationUiState,
    TrustPaymentConfirmationEffect,
    >(
        TrustPaymentConfirmationUiState(
            title = launcher.commission.title,
            items = ImmutableList(launcher.commission.items),
            primaryButton = launcher.commission.primaryButton,
            secondaryButton = launcher.commission.secondaryButton,
        ),
    ) {

    override fun action(action: TrustPaymentConfirmationAction) {
        when (action) {
            is TrustPaymentConfirmationAction.OnBackButtonClicked -> onBackButtonClicked()
            is TrustPaymentConfirmationAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is TrustPaymentConfirmationAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(TrustPaymentConfirmationEffect.CloseScreen)
    }

    /**
     * Only this path reports Confirmed. Back and the secondary button both close with no result,
     * so a caller cannot tell those two apart.
     */
    private fun onPrimaryButtonClicked() {
        setEffectSafely(
            TrustPaymentConfirmationEffect.CloseScreenWithResult(
                result = TrustPaymentConfirmationResult.Confirmed,
            ),
        )
    }

    private fun onSecondaryButtonClicked() {
        // Analytics is recorded before the screen closes, and only for the secondary button, not
        // for back.
        analytics.onCancelButtonClicked()
        setEffectSafely(TrustPaymentConfirmationEffect.CloseScreen)
    }
}
