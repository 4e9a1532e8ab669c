/*
 * Defines the one-off side effects the order screen emits. Closing, opening screens, opening a URL
 * and showing a snackbar each map to one navigator call or UI message, and the launchers they
 * carry are passed on unchanged.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

sealed interface CarOrderEffect : DebounceEffect {
    object CloseScreen : CarOrderEffect

    /**
     * The launcher goes straight to CarOrderNavigator.openCarLocationScreen.
     */
    class OpenCarLocationScreen(val launcher: CarLocationLauncher) :
        CarOrderEffect
    class OpenOtpScreen(val launcher: OtpLauncher) : CarOrderEffect
    class OpenBrowser(val url: String) : CarOrderEffect
    /**
     * Pairs localisable text with the snackbar style, so the view can show either an error or an
     * info message.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        CarOrderEffect
}
