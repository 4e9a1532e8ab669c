package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Sealed, so the fragment's when over effects must cover every subtype, and a new effect needs a
 * matching branch there. Every effect is also a DebounceEffect.
 */
sealed interface RedirectEffect : DebounceEffect {
    /**
     * Shows a snackbar with the specified message and type.
     *
     * @property message the message to display in the snackbar
     * @property snackbarType the type of the snackbar
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : RedirectEffect

    /**
     * Opens internal browser page
     * @property launcher internal browser launcher
     */
    class OpenWebViewPage(val launcher: BrowserLauncher) : RedirectEffect

    /**
     * Opens a previous screen
     */
    data object BackToPreviousScreen : RedirectEffect

}
