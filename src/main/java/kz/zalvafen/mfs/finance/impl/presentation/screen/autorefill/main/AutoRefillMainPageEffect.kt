/*
 * One-shot commands the auto-refill main screen emits for the UI to carry out: show a snackbar,
 * open services or setup, or close the screen. Each one is a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher

sealed interface AutoRefillMainPageEffect : DebounceEffect {
    /**
     * snackbarType falls back to Success when only a message is given.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType = SnackbarType.Success
    ) : AutoRefillMainPageEffect

    data object OpenServices : AutoRefillMainPageEffect

    class OpenAutoRefillSetup(val launcher: AutoRefillSetupLauncher) : AutoRefillMainPageEffect

    class OpenAutoRefillServices(
        val launcher: AutoRefillSetupLauncher
    ) : AutoRefillMainPageEffect

    data object CloseScreen : AutoRefillMainPageEffect
}
