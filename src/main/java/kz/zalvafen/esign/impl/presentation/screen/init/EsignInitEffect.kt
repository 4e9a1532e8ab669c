/*
 * One-shot effects for the e-sign init screen, all of them DebounceEffect: open the browser screen
 * with a VlinkLauncher, show a typed snackbar message, or close the screen.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher

internal sealed interface EsignInitEffect: DebounceEffect {

    data class OpenEsignBrowserScreen(
        val launcher: VlinkLauncher,
    ) : EsignInitEffect

    /**
     * A plain class, not a data class, so two snackbars with equal fields still compare unequal.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : EsignInitEffect

    data object CloseScreen : EsignInitEffect
}
