/*
 * One-time effects that the processing screen's logic sends to the UI: close the screen, show a
 * snackbar with a message and type, or open eSIM setup.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

sealed interface EsimProcessingEffect : DebounceEffect {
    object CloseCurrentScreen : EsimProcessingEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : EsimProcessingEffect

    /**
     * Carries the launcher that the UI uses to open the setup page.
     */
    class OpenEsimSetupScreen(val launcher: EsimSetUpPageLauncher): EsimProcessingEffect
}
