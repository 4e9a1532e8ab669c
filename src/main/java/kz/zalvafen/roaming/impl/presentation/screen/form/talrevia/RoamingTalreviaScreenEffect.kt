package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * One-off commands for the UI to run, kept apart from the RoamingTalreviaScreenUiState that the
 * screen renders.
 */
internal sealed interface RoamingTalreviaScreenEffect {
    class OpenServiceDetailPage(val serviceId: String) : RoamingTalreviaScreenEffect

    object BackToPreviousPage : RoamingTalreviaScreenEffect

    object OpenCountryChoosePage : RoamingTalreviaScreenEffect

    /**
     * Carries the whole launcher so the sheet's content and setup travel with the effect.
     */
    class OpenToggleConfirmBottomSheet(val launcher: BottomSheetLauncher) : RoamingTalreviaScreenEffect

    class ShowSnackBar(
        val type: SnackbarType,
        val message: String,
    ) : RoamingTalreviaScreenEffect
}
