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
