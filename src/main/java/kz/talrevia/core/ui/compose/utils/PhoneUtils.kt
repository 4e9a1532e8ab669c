/*
 * Takes a phone number from a contact-picker result, keeps only digits and plus, and turns a
 * leading 8 into +7. It also formats ten digits as +7 XXX XXX XX XX, and its constants describe
 * the masked text-field layout.
 */
package kz.talrevia.core.ui.compose.utils

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import kz.zalvafen.core.domain.util.ext.empty

const val DEFAULT_COUNTRY_CODE = "+7"
private const val ALTERNATIVE_COUNTRY_CODE = "8"
/**
 * Matches every character that is not a digit or plus, so replacing matches strips spaces, dashes
 * and brackets.
 */
private const val DIGITAL_AND_PLUS_REGEX_PATTERN = "[^+0-9]"
private const val PHONE_WITHOUT_MASK_PATTERN = "(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
private const val PHONE_MASK_PATTERN = "+7 $1 $2 $3 $4"

const val PHONE_TEXT_FIELD_PREFIX = "+7 ("
const val PHONE_TEXT_FIELD_MASK = "###) ### ## ##"
const val PHONE_TEXT_FIELD_HINT = '_'
const val PHONE_MAX_LENGTH = 10

fun Context.getPhoneOrNull(data: Intent?): String? {
    var phonePickerValue: String? = null
    data?.data?.let { uri ->
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        contentResolver.query(uri, projection, null, null, null).let { cursor ->
            val phoneNumber = if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(projection[0]))
            } else null
            cursor?.close()
            phonePickerValue = phoneNumber
                ?.let(::getPhoneWithCountryCode)
        }
    }
    return phonePickerValue
}

/**
 * Example: "8 (701) 123-45-67" becomes "87011234567", and replacing the leading 8 gives
 * "+77011234567".
 */
fun getPhoneWithCountryCode(phoneNumber: String): String =
    phoneNumber.replace(DIGITAL_AND_PLUS_REGEX_PATTERN.toRegex(), String.empty)
        .let { phone ->
            if (phone.startsWith(ALTERNATIVE_COUNTRY_CODE)) {
                phone.replaceFirst(ALTERNATIVE_COUNTRY_CODE, DEFAULT_COUNTRY_CODE)
            } else phone
        }

/**
 * Replaces the first run of ten digits, so "7011234567" becomes "+7 701 123 45 67".
 */
fun String.getPhoneFormatted(): String =
    replaceFirst(
        PHONE_WITHOUT_MASK_PATTERN.toRegex(),
        PHONE_MASK_PATTERN,
    )
