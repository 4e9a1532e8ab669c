/*
 * Lists the one-off effects the device detail screen can emit. It can close the screen, open a
 * browser from a given launcher, or show a snackbar built from a resource text and a snackbar
 * type. Every effect is a DebounceEffect.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

@Stable
sealed interface DeviceMoreDetailEffect : DebounceEffect {

    object CloseScreen : DeviceMoreDetailEffect

    class OpenBrowser(
        val launcher: BrowserLauncher
    ) : DeviceMoreDetailEffect

    @Immutable
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : DeviceMoreDetailEffect

}
