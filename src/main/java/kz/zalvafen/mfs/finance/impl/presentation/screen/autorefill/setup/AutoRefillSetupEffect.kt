/*
 * One-shot effects the setup screen emits, each marked as a DebounceEffect. The interface is
 * sealed, so a handler can match all five cases exhaustively.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface AutoRefillSetupEffect: DebounceEffect {
    class OpenBottomSheet(val launcher: BottomSheetLauncher): AutoRefillSetupEffect
    data object OpenContactPicker: AutoRefillSetupEffect
    /**
     * Callers that omit snackbarType get SnackbarType.Success.
     */
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType = SnackbarType.Success): AutoRefillSetupEffect
    /**
     * Carries a ResourceText rather than a plain String, unlike ShowSnackbar.
     */
    class BackToMainPageWithResult(val message: ResourceText): AutoRefillSetupEffect
    data object OnClose: AutoRefillSetupEffect
}
