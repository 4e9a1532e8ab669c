package kz.zalvafen.mfs.common.presentation.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.zalvafen.core.ui.extension.toPhoneFormat as toCorePhoneFormat

/**
 * "0", the amount shown when nothing has been entered.
 */
val String.Companion.zero: String
    get() = "0"

/**
 * Same as [zero].
 */
val String.Companion.ZERO: String
    get() = zero

/**
 * Removes every whitespace character: "4400 12** 3456" becomes "440012**3456".
 */
fun String.removeSpaces(): String = filterNot { it.isWhitespace() }

/**
 * Formats a phone number as "+7 (701) 123-45-67"; a value that holds no phone number comes back
 * unchanged.
 */
fun String.toPhoneFormat(): String = toCorePhoneFormat()

/**
 * Parses this text with [dateFormat] (e.g. "yyyy-MM-dd"); null when it does not match.
 */
fun String.toDate(dateFormat: String, locale: Locale = Locale.getDefault()): Date? =
    try {
        SimpleDateFormat(dateFormat, locale).parse(this)
    } catch (e: ParseException) {
        null
    }
