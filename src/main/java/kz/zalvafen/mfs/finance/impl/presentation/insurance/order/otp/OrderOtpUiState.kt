/*
 * Holds the immutable state of the OTP entry screen. Two values are derived from the resend
 * countdown: whether it has reached zero, and its text as mm:ss, or as hh:mm:ss once an hour or
 * more remains.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

private const val COUNT_DOWN_FORMAT_HOURS = "%02d:%02d:%02d"
private const val COUNT_DOWN_FORMAT_MINUTES = "%02d:%02d"
private const val ONE_HOUR_IN_SECONDS = 3600
private const val ONE_MINUTE_IN_SECONDS = 60

data class OrderOtpUiState(
    val state: LCEState = LCEState.Content,
    val message: ResourceText = ResourceText.String(String.empty),
    val otp: String = String.empty,
    val otpCharCount: Int = 0,
    val isOtpError: Boolean = false,
    val countDownInSeconds: Int = 0
) {
    /**
     * Only exactly zero counts as finished, so a negative value would read as still running.
     */
    val isCountDownFinished: Boolean get() = countDownInSeconds == 0

    val countDownFormatted: String get() = buildString {
        val hours = countDownInSeconds / ONE_HOUR_IN_SECONDS
        val minutes = (countDownInSeconds % ONE_HOUR_IN_SECONDS) / ONE_MINUTE_IN_SECONDS
        val seconds = countDownInSeconds % ONE_MINUTE_IN_SECONDS

        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and shows
        // "01:02:05", while 125 seconds shows "02:05".
        if (hours > 0) {
            append(String.format(COUNT_DOWN_FORMAT_HOURS, hours, minutes, seconds))
        } else {
            append(String.format(COUNT_DOWN_FORMAT_MINUTES, minutes, seconds))
        }
    }
}
