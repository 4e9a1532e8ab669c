/*
 * Formats an Int with a space between each group of three digits, using the file-private pattern
 * and separator below.
 */
package kz.zalvafen.mfs.common.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * "#,##0" groups digits in threes and keeps at least one digit, so 0 gives "0" and 1500 gives "1
 * 500".
 */
private const val THOUSANDS_PATTERN = "#,##0"
private const val THOUSANDS_SEPARATOR = ' '

/**
 * Groups the thousands with a space: 150000 becomes "150 000".
 */
fun Int.toThousandsSeparatedString(): String {
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = THOUSANDS_SEPARATOR }
    return DecimalFormat(THOUSANDS_PATTERN, symbols).format(this)
}
