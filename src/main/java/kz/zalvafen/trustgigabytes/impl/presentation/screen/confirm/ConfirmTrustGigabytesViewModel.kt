/*
 * Drives the trust-gigabytes confirmation screen. Its initial state is built once from the
 * launcher's bottom sheet, amount and gigabytes. Each action either navigates back or emits an
 * effect that closes the screen with a result.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.trustgigabytes.impl.presentation.screen.main.TrustGigabytesNavigator

internal class ConfirmTrustGigabytesViewModel(
    private val launcher: ConfirmTrustGigabytesLauncher,
    private val navigator: TrustGigabytesNavigator,
) : ReplyViewModel<ConfirmTrustGigabytesAction, ConfirmTrustGigabytesUiState, ConfirmTrustGigabytesEffect>(
    initialUiState = ConfirmTrustGigabytesUiState(
        bottomSheet = launcher.bottomSheet,
        amount = launcher.amount,
        gigabytes = launcher.gigabytes,
    )
) {

    override fun action(action: ConfirmTrustGigabytesAction) {
        when (action) {
            // Cancel only navigates back and emits no effect, so no result is sent.
            ConfirmTrustGigabytesAction.OnCancelButtonClicked -> navigator.back()
            // Confirm does not navigate itself; it only emits an effect, and whoever collects it
            // must close the screen.
            ConfirmTrustGigabytesAction.OnConfirmButtonClicked ->
                setEffectSafely(ConfirmTrustGigabytesEffect.CloseScreenWithResult)
        }
    }
}
