/*
 * One-off outcomes the msisdn screen reacts to: showing a snackbar, going back, or opening the OTP
 * or Wi-Fi key screen with the data each needs.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior

sealed interface RouterMsisdnEnteringEffect {
    data class ShowSnackbar(val message: ResourceText) : RouterMsisdnEnteringEffect

    data object OpenPreviousScreen : RouterMsisdnEnteringEffect

    /**
     * Bundles the number with the message, block interval and OtpBehavior passed on to the OTP
     * screen.
     */
    data class OpenOtpScreen(
        val msisdn: String,
        val message: String,
        val blockInterval: Int,
        val otpBehavior: OtpBehavior
    ) : RouterMsisdnEnteringEffect

    data class OpenWifiKeyEnteringScreen(
        val msisdn: String,
        val mbbModel: String,
        val isRoutingFromDeeplink: Boolean
    ) : RouterMsisdnEnteringEffect
}
