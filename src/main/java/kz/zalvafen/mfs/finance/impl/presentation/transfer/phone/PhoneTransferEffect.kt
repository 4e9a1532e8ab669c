/*
 * Lists the effects the phone transfer screen can emit: going back, or opening the OTP screen or a
 * warning page, each with the launcher it needs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

sealed interface PhoneTransferEffect : DebounceEffect {
    data object Back : PhoneTransferEffect

    data class OpenOtpScreen(val launcher: OtpLauncher) : PhoneTransferEffect
    data class ShowWarningPage(val launcher: WarningLauncher) : PhoneTransferEffect
}
