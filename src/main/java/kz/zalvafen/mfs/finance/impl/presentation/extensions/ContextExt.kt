/*
 * Turns a contact-picker result into a FrequentContact. It reads the display name and number of
 * the first row, removes every non-digit from the number, keeps the last 10 digits and shortens
 * the name for display.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

/**
 * getColumnIndex may return -1, and this suppression silences the lint check for that.
 */
@SuppressLint("Range")
internal fun Context.getContactDetailsFromUri(data: Intent?): FrequentContact? {
    // If the intent or its data URI is null, the function skips the query and returns null.
    data?.data?.let { contactUri ->
        val cursor = contentResolver.query(
            contactUri,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            ),
            null,
            null,
            null,
        )

        // If the cursor is null or has no rows, both values are null. The contact then gets an
        // empty phone and an empty name.
        val (contactName, phoneNumberWithoutCode) = if (cursor?.moveToFirst() == true) {
            val displayNameColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val phoneNumberColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val name = cursor.getString(displayNameColumnIndex)
            val phone = cursor.getString(phoneNumberColumnIndex)
            name to phone
        } else {
            null to null
        }

        cursor?.close()

        // For example, "+7 (701) 234-56-78" becomes "77012345678", and takeLast(10) gives
        // "7012345678". A number with fewer than 10 digits is kept whole.
        val phoneNumberWithoutCodeCleaned =
            phoneNumberWithoutCode?.replace(
                DIGITS_REGEX_PATTERN.toRegex(),
                String.empty,
            )

        val formattedContactName = contactName.formatName()

        return FrequentContact(
            phone = phoneNumberWithoutCodeCleaned?.takeLast(PHONE_NUMBER_LENGTH_WITHOUT_CODE)
                .orEmpty(),
            name = formattedContactName,
        )
    }
    return null
}

// Shortens "First Last" to "First L." and truncates overly long names.
private fun String?.formatName(): String {
    // Runs of whitespace collapse to one space. For example, "  Anna   Maria Smith " becomes "Anna
    // Maria Smith", which is shortened to "Anna M.", because the initial comes from the second
    // word, not the last.
    val name: String = this
        .orEmpty()
        .trim()
        .replace(
            SPACE_REGEX_PATTERN.toRegex(),
            NAME_DELIMITER,
        )

    val parts = name.split(NAME_DELIMITER)
    return if (parts.size >= NAME_AND_SURNAME_COUNT) {
        val firstName = parts.getOrElse(FIRST_NAME_INDEX) { "" }
        val surnameInitial = parts.getOrElse(LAST_NAME_INDEX) { "" }.firstOrNull { !it.isWhitespace() }
            ?.let { nameInitial -> "$NAME_DELIMITER$nameInitial." } ?: ""
        "$firstName$surnameInitial"
    } else {
        // A name longer than 20 characters is cut to 17 characters plus "...", which gives exactly
        // 20. A name of 20 characters or fewer is left as it is.
        name
    }.let { shortenName ->
        if (shortenName.length > MAX_ALLOWED_NAME_LENGTH) "${
        shortenName.substring(
            0 until MAX_DISPLAY_NAME_LENGTH,
        )
        }..." else shortenName
    }
}

private const val DIGITS_REGEX_PATTERN = "[^0-9]"
private const val MAX_ALLOWED_NAME_LENGTH = 20
private const val MAX_DISPLAY_NAME_LENGTH = 17
private const val FIRST_NAME_INDEX = 0
private const val LAST_NAME_INDEX = 1
private const val NAME_AND_SURNAME_COUNT = 2
private const val PHONE_NUMBER_LENGTH_WITHOUT_CODE = 10
private const val SPACE_REGEX_PATTERN = "\\s+"
private const val NAME_DELIMITER = " "
