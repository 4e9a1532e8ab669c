/*
 * Phone number helpers for a ten-digit number with the +7 prefix: validation, display formatting
 * and mask removal.
 */
package kz.talrevia.core.common.utils

import kz.zalvafen.core.domain.util.ext.empty

private const val PHONE_NUMBER_LENGTH = 10

/**
 * "+7 (707) 123-45-67" strips to "7071234567", 10 digits, so it passes.
 */
fun isPhoneNumberCorrect(phoneNumber: String?): Boolean =
        getPhoneNumberWithoutMask(phoneNumber).length >= PHONE_NUMBER_LENGTH

fun makeInFormatPhoneNumber(phoneNumber: String?): String {
    // Unanchored, so the first run of ten digits is formatted: "7071234567" becomes "+7 (707) 123
    // 45 67"; input with no match is returned unchanged.
    return ("(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex()
        .replaceFirst(phoneNumber.orEmpty(), "+7 ($1) $2 $3 $4"))
        .orEmpty()
}

/**
 * The receiver form of [makeInFormatPhoneNumber] that callers write as number.makeInFormatPhoneNumber().
 */
@JvmName("makeInFormatPhoneNumberOf")
fun String?.makeInFormatPhoneNumber(): String = makeInFormatPhoneNumber(this)

fun getPhoneNumberWithoutMask(phoneNumber: String?): String {
    val result = phoneNumber
        ?.replace("+7", String.empty)
        ?.filter { it.isDigit() }
    return result.takeIf { !it.isNullOrEmpty() } ?: String.empty
}
