/*
 * Formats the first ten-digit run as a +7 number, e.g. "7011234567" becomes "+7 (701) 123 45 67";
 * null gives "".
 */
package kz.zalvafen.auth.impl.presentation.utils

fun makeInFormatPhoneNumber(
    phoneNumber: String?
) : String = phoneNumber?.replaceFirst("(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex(),
    "+7 ($1) $2 $3 $4") ?: ""
