/*
 * Converts millisecond durations into minute and second parts or clock text, and stamps the
 * current time.
 */
package kz.evtedor.talrevia.utils

import java.text.SimpleDateFormat
import java.util.Locale

fun getMinute(time: Long) = time / 1000 / 60

fun getSecond(time: Long) = time / 1000 % 60

fun convertMillisToHHMMSS(millis: Long): String {
    val seconds: Long = (millis / 1000) % 60
    val minutes: Long = (millis / 1000 / 60) % 60
    // Hours wrap at 24: 90061000 ms is 25 h 1 min 1 s and prints 01:01:01.
    val hours: Long = (millis / 1000 / 3600) % 24
    return java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun getCurrentDateWithTime(): String {
    val timeResult = System.currentTimeMillis()
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
    return simpleDateFormat.format(timeResult)
}
