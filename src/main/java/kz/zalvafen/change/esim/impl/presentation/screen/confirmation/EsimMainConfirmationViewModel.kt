/*
 * Turns the confirmation screen's two actions into one-shot effects and never changes state. The
 * only state is the initial one, built from the price the launcher carries.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class EsimMainConfirmationViewModel(
    launcher: EsimMainConfirmationLauncher
) : ReplyViewModel<
        EsimMainConfirmationAction,
        EsimMainConfirmationUiState,
        EsimMainConfirmationEffect
        >(
    initialUiState = EsimMainConfirmationUiState(chargePrice = launcher.chargePrice)
) {
    // Back closes only this screen, while the main button asks to close and continue the flow.
    override fun action(action: EsimMainConfirmationAction) {
        when (action) {
            EsimMainConfirmationAction.OnBackPressed -> onBackPressed()
            EsimMainConfirmationAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun onBackPressed() {
        setEffectSafely(EsimMainConfirmationEffect.CloseCurrentScreen)
    }

    private fun onMainButtonClicked() {
        setEffectSafely(EsimMainConfirmationEffect.CloseAndContinue)
    }
}
