/*
 * Computes milliseconds left until the end of today or of the week ending Sunday, and turns
 * durations into whole days, hours or minutes rounded up.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.utils

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast

private const val DAYS_IN_WEEK = 7
private const val LAST_HOUR_OF_DAY = 23
private const val LAST_MINUTE_OF_HOUR = 59

val MILLIS_IN_MINUTE: Long = TimeUnit.MINUTES.toMillis(1)
val MILLIS_IN_HOUR: Long = TimeUnit.HOURS.toMillis(1)
val MILLIS_IN_DAY: Long = TimeUnit.DAYS.toMillis(1)

fun millisUntilEndOfDay(): Long {
    val now = Calendar.getInstance()
    val nowMillis = now.timeInMillis
    val endOfDay = endOfCurrentDay(now)
    return endOfDay.timeInMillis - nowMillis
}

fun millisUntilEndOfWeek(): Long {
    val now = Calendar.getInstance()
    val nowMillis = now.timeInMillis
    // Days left until the coming Sunday (0 when today is Sunday)
    val daysDiff = (8 - now[Calendar.DAY_OF_WEEK]) % DAYS_IN_WEEK
    // Monday gives (8 - 2) % 7 = 6 days, and add rolls the month or year over when needed.
    now.add(Calendar.DAY_OF_YEAR, daysDiff)
    val endOfWeek = endOfCurrentDay(now)
    return endOfWeek.timeInMillis - nowMillis
}

fun remainingDays(millis: Long): Int = divideRoundingUp(millis, MILLIS_IN_DAY)

fun remainingHours(millis: Long): Int = divideRoundingUp(millis, MILLIS_IN_HOUR)

/**
 * Coerced so a zero duration still reads as one minute.
 */
fun remainingMinutes(millis: Long): Int = divideRoundingUp(millis, MILLIS_IN_MINUTE).coerceAtLeast(1)

/**
 * Ceiling division: 90,000 ms by 60,000 gives (90,000 + 59,999) / 60,000 = 2.
 */
private fun divideRoundingUp(dividend: Long, divisor: Long): Int = ((dividend + divisor - 1) / divisor).toInt()

/**
 * Changes the given calendar in place to 23:59:59, keeping its millisecond field.
 */
private fun endOfCurrentDay(calendar: Calendar): Calendar {
    calendar[Calendar.HOUR_OF_DAY] = LAST_HOUR_OF_DAY
    calendar[Calendar.MINUTE] = LAST_MINUTE_OF_HOUR
    calendar[Calendar.SECOND] = LAST_MINUTE_OF_HOUR
    return calendar
}
