/*
 * Turns date-time strings into display text. Each function parses its receiver with
 * SimpleDateFormat, using API_DATE_TIME or a caller's pattern, then compares the result with a
 * fresh Calendar for now through the private Calendar helpers. Those comparisons choose a
 * year-less date, a dated year, or a today/yesterday string resource. Empty or unparsable input
 * returns an empty string rather than throwing.
 */
package kz.zalvafen.notifications.pushes.domain.ext

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.push.notification.R

const val API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
const val UI_DATE_WITH_YEAR = "dd MMMM yyyy"
const val UI_DATE = "dd MMMM"
const val UI_TIME = "HH:mm"

internal fun String.formatAsDate(): String {
    if (this.isEmpty()) return String.empty
    val format = try {
        SimpleDateFormat(API_DATE_TIME, Locale.getDefault()).parse(this)
    } catch (_: Throwable) { null }

    if (format == null) return String.empty

    val currentDate = Calendar.getInstance()
    val targetDate = Calendar.getInstance().apply { time = format }

    val isSameYear = currentDate.isSameYear(targetDate)

    // The year is shown only for other years, and trimStart drops the day's leading zero, so 05
    // March becomes 5 March.
    if(isSameYear){
        return SimpleDateFormat(UI_DATE, Locale.getDefault()).format(format)
            .trimStart('0')
    } else return SimpleDateFormat(UI_DATE_WITH_YEAR, Locale.getDefault()).format(format)
        .trimStart('0')
}

/**
 * There is no empty check here, so empty input fails to parse, lands in the catch and returns
 * empty.
 */
internal fun String.formatAsTime(): String = try {
    val date = SimpleDateFormat(API_DATE_TIME, Locale.getDefault()).parse(this)
    SimpleDateFormat(UI_TIME, Locale.getDefault()).format(date)
} catch (_: Throwable) { "" }


internal fun String.getCategoryTime(
    from : String = String.empty,
    isFromCategory: Boolean = false,
    context: Context
): String {
    if (this.isEmpty()) return String.empty

    val format = try {
        SimpleDateFormat(from, Locale.getDefault()).parse(this)
    } catch (_: Throwable) { null } ?: return String.empty

    val currentDate = Calendar.getInstance()
    val targetDate = Calendar.getInstance().apply { time = format }

    // Today gets its own label only for category lists; otherwise a same-day value falls through
    // to a date.
    if(isFromCategory){
        if (currentDate.isSameDay(targetDate)) return context.getString(R.string.push_notification_categories_date_today)
    }
    if (currentDate.isYesterday(targetDate)) return context.getString(R.string.push_notification_categories_date_yesterday)

    // The same year gives a day and month name such as 5 March, and other years give numeric day,
    // month and year.
    return if (currentDate.isSameYear(targetDate)) {
        SimpleDateFormat("d MMMM", Locale.getDefault()).format(format)
    } else {
        SimpleDateFormat("d.MM.yyyy").format(format)
    }
}

private fun Calendar.isSameDay(calendar: Calendar): Boolean {
    return this.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            this.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
}
// Works on a copy so the receiver keeps the current date for later checks.
private fun Calendar.isYesterday(calendar: Calendar): Boolean {
    // Calendar.add rolls the year back when needed, so a year's first day matches the previous
    // year's last day.
    val yesterday = (this.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
    return yesterday.isSameDay(calendar)
}
private fun Calendar.isSameYear(calendar: Calendar): Boolean {
    return this.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
}
