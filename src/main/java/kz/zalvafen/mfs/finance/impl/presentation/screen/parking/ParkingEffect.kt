/*
 * Defines the one-off effects the parking screen can emit. Six of the ten carry a launcher object
 * for the page, screen or dialog to open, and the other four close the screen, show a snackbar, or
 * ask about location and its permission.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * The interface is not sealed, so a `when` over ParkingEffect needs an else branch, and it does
 * not list every case for the compiler.
 */
internal interface ParkingEffect : DebounceEffect {
    data class OpenOtpPage(val launcher: OtpLauncher) : ParkingEffect
    data class OpenWarningPage(val launcher: WarningLauncher) : ParkingEffect
    data class OpenChooseRefillPage(val launcher: ChooseRefillLauncher) : ParkingEffect

    data class OpenResultScreen(val launcher: ResultLauncher) : ParkingEffect
    data class OpenPaymentMethodsScreen(val launcher: PaymentMethodLauncher) : ParkingEffect
    data class OpenConfirmPaymentDialog(val launcher: ConfirmPaymentLauncher) : ParkingEffect
    /**
     * This has no payload, so a single shared instance serves every close request.
     */
    object CloseScreen : ParkingEffect
    /**
     * Pairs the text resource with its snackbar type, so each message carries its own styling
     * choice.
     */
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ParkingEffect

    /**
     * Requesting the location and checking the permission are separate effects, so the handler can
     * check first and request only when that is needed.
     */
    object RequestLocation : ParkingEffect
    object CheckLocationPermission : ParkingEffect
}
