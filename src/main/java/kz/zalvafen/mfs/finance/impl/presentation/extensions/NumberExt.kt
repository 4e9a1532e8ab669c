/*
 * Formats a millisecond duration as zero-padded minutes and seconds.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

/**
 * For example, 125500 gives 125 s, so seconds are 5 and minutes are 2, which prints "02:05". Whole
 * hours are dropped, so 3600000 prints "00:00".
 */
internal fun Long.convertMillisToMMSS(): String {
    val seconds = (this / MILLIS_IN_SECOND) % SECONDS_IN_MINUTE
    val minutes = (this / MILLIS_IN_SECOND / SECONDS_IN_MINUTE) % MINUTES_IN_HOUR
    return String.format("%02d:%02d", minutes, seconds)
}

private const val MILLIS_IN_SECOND = 1000L
private const val SECONDS_IN_MINUTE = 60
private const val MINUTES_IN_HOUR = 60
internal const val TIMER_INTERVAL_IN_MILLIS = 100L
