package kz.zalvafen.eshop.presentation.extentions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses in the device's default locale and throws ParseException when the text does not match the
 * pattern.
 */
internal fun String.toDate(pattern: String): Date =
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)

/**
 * Formats the date with the pattern in the device's default locale.
 */
internal fun Date.toSimpleString(dateFormat: String): String =
    SimpleDateFormat(dateFormat, Locale.getDefault()).format(this)
