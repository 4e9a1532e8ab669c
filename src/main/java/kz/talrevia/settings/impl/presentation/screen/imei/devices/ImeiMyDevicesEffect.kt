/*
 * One-off effects of the IMEI devices screen: navigation and close signals, launchers for option
 * or info sheets, and snackbar content.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Sealed, so a when over these effects can be exhaustive without an else branch.
 */
sealed interface ImeiMyDevicesEffect : DebounceEffect {
    data object OpenRegisterDevice : ImeiMyDevicesEffect

    /**
     * Not a data class, so equality is by identity, even for equal launchers.
     */
    class OpenDeviceOptions(val launcher: ImeiMyDeviceOptionsLauncher) : ImeiMyDevicesEffect

    class OpenRegistrationInfo(val launcher: ImeiInfoBottomSheetLauncher) : ImeiMyDevicesEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ImeiMyDevicesEffect

    data object CloseScreen : ImeiMyDevicesEffect
}
