/*
 * Lists the effects the SIM-to-card transfer screen can emit: closing itself, showing a snackbar,
 * or opening another screen through the launcher that each navigation case carries.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationLauncher
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.Sim2CardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher

/**
 * Sealed, so a when expression over these cases needs no else branch and must name any case added
 * later.
 */
sealed interface Sim2CardTransferEffect : DebounceEffect {
    /**
     * Carries no data, so one instance serves every close request.
     */
    data object CloseScreen : Sim2CardTransferEffect

    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : Sim2CardTransferEffect

    data class OpenBottomSheetScreen(val launcher: BottomSheetLauncher) : Sim2CardTransferEffect

    data class OpenWebViewScreen(val launcher: Sim2CardWebViewLauncher) : Sim2CardTransferEffect

    data class OpenWarningScreen(val launcher: WarningLauncher) : Sim2CardTransferEffect

    data class OpenSim2CardVerificationScreen(
        val launcher: Sim2CardVerificationLauncher
    ) : Sim2CardTransferEffect
}
