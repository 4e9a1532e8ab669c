/*
 * Closed set of one-off outcomes that this screen's logic emits for the UI: show a snackbar,
 * close, or open another screen.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface ReRegisterDeviceEffect : DebounceEffect {

    class ShowSnackbar(val message: ResourceText,  val snackbarType: SnackbarType) : ReRegisterDeviceEffect

    object CloseScreen : ReRegisterDeviceEffect

    object OpenDetail : ReRegisterDeviceEffect

    /**
     * Unlike OpenDetail, this effect carries a launcher object for the next screen.
     */
    class OpenReRegisterSecond(val launcher: ReRegisterDeviceSecondLauncher) : ReRegisterDeviceEffect
}
