/*
 * Normalizes and formats +7 phone numbers. It reads a number from a contacts result, turns a
 * leading 8 into +7, groups ten digits for display and strips an input mask back to ten digits.
 */
package kz.zalvafen.core.ui.utils.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import kz.zalvafen.core.domain.util.ext.empty

private const val ALTERNATIVE_COUNTRY_CODE = "8"
const val DEFAULT_COUNTRY_CODE = "+7"
const val PHONE_MAX_LENGTH = 10

const val PHONE_TEXT_FIELD_MASK = "###) ### ## ##"
const val PHONE_TEXT_FIELD_PREFIX = "$DEFAULT_COUNTRY_CODE ("
const val PHONE_TEXT_FIELD_HINT = '_'

/**
 * Splits ten consecutive digits into groups of 3, 3, 2 and 2, so 7011234567 becomes +7 701 123 45
 * 67.
 */
private const val PHONE_WITHOUT_MASK_PATTERN = "(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
private const val PHONE_MASK_PATTERN = "$DEFAULT_COUNTRY_CODE \$1 \$2 \$3 \$4"

/**
 * Matches every character that is neither a digit nor a plus sign.
 */
private const val DIGITAL_AND_PLUS_REGEX_PATTERN = "[^+0-9]"

@SuppressLint("Range")
fun Context.getPhoneOrNull(data: Intent?): String? {
    val uri = data?.data ?: return null
    val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
    // Only the number column is requested, and only the first row is read. A null cursor or an
    // empty result yields null.
    val resolver = contentResolver.query(uri, columns, null, null, null)
    val number: String? = if (resolver?.moveToFirst() == true) {
        resolver.getString(resolver.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
    } else {
        null
    }
    resolver?.close()
    return number?.let { getPhoneWithCountryCode(it) }
}

fun getPhoneWithCountryCode(phoneNumber: String): String {
    // For example, "8 (701) 123-45-67" is cleaned to 87011234567 and then becomes +77011234567. A
    // number that already starts with + is returned cleaned but otherwise unchanged.
    val phoneNumberClean = phoneNumber.replace(DIGITAL_AND_PLUS_REGEX_PATTERN.toRegex(), String.empty)
    return if (phoneNumberClean.startsWith(ALTERNATIVE_COUNTRY_CODE)) {
        //число начинающееся с 8 вернется в формате +7, без изменения кода страны
        phoneNumberClean.replaceFirst(ALTERNATIVE_COUNTRY_CODE, DEFAULT_COUNTRY_CODE)
    } else {
        phoneNumberClean
    }
}

fun getPhoneFormatted(phoneWithoutCountryCode: String): String {
    return phoneWithoutCountryCode.replaceFirst(PHONE_WITHOUT_MASK_PATTERN.toRegex(), PHONE_MASK_PATTERN)
}

fun getUnmaskedPhone(maskedPhoneNumber: String): String {
    val phoneWithoutCountryCode = maskedPhoneNumber.replaceFirst(DEFAULT_COUNTRY_CODE, String.empty)
    val digits = buildString {
        phoneWithoutCountryCode.forEach {
            if (it.isDigit()) {
                append(it)
            }
        }
    }
    // сценарий:
    // приложение не предзаполняет +7 и вводим сначала 8
    // приложение вводит сначала +7, а потом зачем-то еще 8 и на выходе получается 11-значный номер
    // поэтому при длине 11-значного номера после удаления кода страны, отбрасываем 8, которая идет вторая по счету
    val unmaskedPhone = if (digits.length > PHONE_MAX_LENGTH && digits.startsWith(ALTERNATIVE_COUNTRY_CODE)) {
        // For example, +7 followed by 87011234567 leaves eleven digits that start with 8, so the 8
        // is dropped to give 7011234567. A ten-digit number that starts with 8 is kept as it is.
        digits.replaceFirst(ALTERNATIVE_COUNTRY_CODE, String.empty)
    } else {
        digits
    }
    return unmaskedPhone
}

fun String.replaceMsisdnKeyByFormattedPhone(
    msisdn: String
): String = this.replace("{{msisdn}}", getPhoneFormatted(msisdn))
