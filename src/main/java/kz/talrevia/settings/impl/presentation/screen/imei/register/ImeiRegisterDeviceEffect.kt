/*
 * Closed set of one-off effects for the registration screen: a snackbar with its message and
 * style, closing the screen, or opening an info sheet through the given launcher.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface ImeiRegisterDeviceEffect : DebounceEffect {

    class ShowSnackBar(val message: ResourceText, val snackbarType: SnackbarType) : ImeiRegisterDeviceEffect
    data object CloseScreen : ImeiRegisterDeviceEffect
    class OpenInfoBottomSheet(
        val launcher: ImeiInfoBottomSheetLauncher
    ) : ImeiRegisterDeviceEffect
}
