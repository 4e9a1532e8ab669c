/*
 * Lists the one-off results the login screen emits, each opening another screen or showing a
 * snackbar. Because the interface is sealed, a when over these results must cover every case, and
 * every one of them is a DebounceEffect.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

sealed interface LoginEffect : DebounceEffect {

    data object OpenDeviceShopScreen : LoginEffect
    data object OpenMobileNumbersShopScreen : LoginEffect
    data object OpenHomeInternetScreen : LoginEffect
    data object OpenTariffs : LoginEffect
    data object OpenCoverageMapWithOfficesScreen : LoginEffect
    data object OpenHelpScreen : LoginEffect
    data object OpenSettings : LoginEffect

    /**
     * This is a plain class, so two snackbars with the same text and type are still unequal.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : LoginEffect

    class OpenBrowserScreen(val title: String, val url: String) : LoginEffect

    /**
     * These data classes compare by their fields, unlike the plain classes above.
     */
    data class OpenWifiKeyEnteringScreen(
        val msisdn: String,
        val mbbModel: String,
        val isRoutingFromDeeplink: Boolean
    ) : LoginEffect

    data class OpenOtpEnterScreen(val launcher: OtpLauncher) : LoginEffect

    data class OpenPasswordEnterScreen(val phoneNumber: String, val deeplinkValue: String) : LoginEffect
}
