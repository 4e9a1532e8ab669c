/*
 * Formats a Date with a pattern and locale chosen by the caller. A new SimpleDateFormat is made on
 * each call, so no formatter is shared between threads.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val DATE_FORMAT_FULL_MONTH = "d MMMM yyyy"

internal fun Date.toString(dateFormat: String, locale: Locale): String {
    val formatter = SimpleDateFormat(dateFormat, locale)
    return formatter.format(this)
}
