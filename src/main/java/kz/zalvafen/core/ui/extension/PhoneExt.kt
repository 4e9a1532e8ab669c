package kz.zalvafen.core.ui.extension

import kz.zalvafen.core.ui.utils.ext.DEFAULT_COUNTRY_CODE
import kz.zalvafen.core.ui.utils.ext.PHONE_MAX_LENGTH

private const val PHONE_DIGITS_PATTERN = "(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
private const val PHONE_FORMAT_PATTERN = "$DEFAULT_COUNTRY_CODE (\$1) \$2-\$3-\$4"

/**
 * Formats a phone number as "+7 (701) 123-45-67". The number may come with or without the
 * country code ("7701...", "8701...", "+7701..." or "701..."). A value that does not hold a
 * ten-digit number comes back unchanged.
 */
fun String.toPhoneFormat(): String {
    val digits = filter { it.isDigit() }
    val number = when {
        digits.length == PHONE_MAX_LENGTH -> digits
        digits.length == PHONE_MAX_LENGTH + 1 && (digits.startsWith("7") || digits.startsWith("8")) -> digits.drop(1)
        else -> return this
    }
    return number.replaceFirst(PHONE_DIGITS_PATTERN.toRegex(), PHONE_FORMAT_PATTERN)
}
