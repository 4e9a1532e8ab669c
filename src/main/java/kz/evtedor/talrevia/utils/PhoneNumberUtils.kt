/*
 * Strips, checks and formats phone numbers with a +7 prefix.
 */
package kz.evtedor.talrevia.utils

fun String?.isPhoneNumberCorrect() = getPhoneNumberWithoutMask(this).count() >= 10

/**
 * 7011234567 becomes +7 (701) 123 45 67; only the first ten-digit run is formatted.
 */
fun makeInFormatPhoneNumber(phoneNumber: String?) =
    phoneNumber?.replaceFirst("(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex(), "+7 ($1) $2 $3 $4")
        ?: ""

fun getPhoneNumberWithoutMask(phoneNumber: String?) =
    phoneNumber?.replace("+7", "")?.filter { it.isDigit() }?.ifEmpty { "" } ?: ""
