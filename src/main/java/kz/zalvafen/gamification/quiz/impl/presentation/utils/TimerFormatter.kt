/*
 * Turns counts of seconds into zero-padded clock strings for the quiz timers.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.utils

import java.util.concurrent.TimeUnit

internal class TimerFormatter {

    /**
     * Hours do not wrap at 24, and minutes are taken mod 60. For example, 3725 gives 1, 62 % 60 =
     * 2 and 5, so "01:02:05".
     */
    fun formatTime(seconds: Int): String {
        return String.format(
            FORMAT,
            TimeUnit.SECONDS.toHours(seconds.toLong()),
            TimeUnit.SECONDS.toMinutes(seconds.toLong()) % ONE_MINUTE_IN_SECONDS,
            seconds % ONE_MINUTE_IN_SECONDS,
        )
    }

    /**
     * Minutes are not capped. For example, 3725 gives 62 and 5, so "62:05".
     */
    fun formatTimeMinutesSeconds(seconds: Int): String {
        val minutes = seconds / ONE_MINUTE_IN_SECONDS
        val remainingSeconds = seconds % ONE_MINUTE_IN_SECONDS
        return String.format(FORMAT_MINUTES_SECONDS, minutes, remainingSeconds)
    }
}
