/*
 * User events sent from the sim-to-card transfer screen, each as one case of a sealed type so that
 * handlers can match every case exhaustively.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.core.ui.compose.widget.lce.LCEState

sealed interface Sim2CardTransferAction {
    data object OnInfoIconClicked : Sim2CardTransferAction

    /**
     * The amount is carried as raw input text, not as a parsed number.
     */
    data class OnAmountChanged(val amount: String) : Sim2CardTransferAction

    data class OnAmountSelected(val index: Int) : Sim2CardTransferAction

    data object OnContinueButtonClicked : Sim2CardTransferAction

    data object OnBackButtonClicked : Sim2CardTransferAction

    data class OnActionButtonClicked(val button: LCEState.Status.Button) : Sim2CardTransferAction
}
