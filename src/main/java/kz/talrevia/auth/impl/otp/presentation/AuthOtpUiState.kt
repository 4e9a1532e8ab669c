/*
 * Holds the immutable state of the OTP screen and derives read-only flags and a formatted timer
 * from its fields. Each derived value is recomputed on every read, so copying the state with a new
 * countdown or error updates them at once.
 */
package kz.talrevia.auth.impl.otp.presentation

import kz.zalvafen.core.domain.util.ext.empty

internal data class AuthOtpUiState(
    val message: String = String.empty,
    val otp: String = String.empty,
    val countdownInSeconds: Long = 0,
    val otpId: String = String.empty,
    val error: String? = null,
    val state: State = State.Content,
    val isEnterByPassVisible: Boolean = false
) {

    /**
     * Only an exact zero counts as ended, so a negative countdown reads as still running.
     */
    val isCountDownEnded: Boolean
        get() = countdownInSeconds == 0L

    val isError: Boolean
        get() = error != null

    val formattedCountDown: String
        get() = formatSecondsToTimeString(seconds = countdownInSeconds)

    enum class State {
        Loading,
        Content
    }

    /**
     * Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05".
     */
    private fun formatSecondsToTimeString(seconds: Long): String {
        val hours = seconds / ONE_HOUR_IN_SECONDS
        val minutes = (seconds % ONE_HOUR_IN_SECONDS) / ONE_MINUTE_IN_SECONDS
        val secs = seconds % ONE_MINUTE_IN_SECONDS

        return if (hours > 0) {
            TIMER_FORMAT_HOURS.format(hours, minutes, secs)
        } else {
            // With zero hours, 125 seconds gives "02:05", and minutes stay below 60.
            TIMER_FORMAT_MINUTES.format(minutes, secs)
        }
    }

    companion object {
        private const val ONE_HOUR_IN_SECONDS = 3600
        private const val ONE_MINUTE_IN_SECONDS = 60
        private const val TIMER_FORMAT_HOURS = "%02d:%02d:%02d"
        private const val TIMER_FORMAT_MINUTES = "%02d:%02d"
    }
}
