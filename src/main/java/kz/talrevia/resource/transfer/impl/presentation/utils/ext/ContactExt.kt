/*
 * Turns a contact picked through an Intent's data URI into a ContactDvo, keeping only the digits
 * of its phone number and at most the last ten of them.
 */
package kz.talrevia.resource.transfer.impl.presentation.utils.ext

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract

import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ContactDvo
import kz.zalvafen.core.domain.util.ext.empty

private const val DIGITS_REGEX_PATTERN = "[^0-9]"
private const val PHONE_NUMBER_LENGTH_WITHOUT_CODE = 10

internal fun Context.getContactDetailsFromUri(data: Intent?): ContactDvo? {
    // Null only when the Intent or its URI is null; otherwise a ContactDvo comes back even if the
    // query yields no row.
    return data?.data?.let {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val cursor: Cursor? = contentResolver.query(it, projection, null, null, null)

        var name: String? = null
        var number: String? = null

        // Only the first row is read; a null cursor or an empty result leaves both values null.
        if (cursor != null && cursor.moveToFirst()) {
            val nameIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            name = cursor.getString(nameIndex)
            number = cursor.getString(numberIndex)
        }

        cursor?.close()

        // takeLast keeps the final ten characters, or the whole string if it is shorter; a null
        // number gives an empty phone through orEmpty.
        ContactDvo(
            phone = number?.replace(
                regex = DIGITS_REGEX_PATTERN.toRegex(),
                replacement = String.empty
            )?.takeLast(PHONE_NUMBER_LENGTH_WITHOUT_CODE).orEmpty(),
            name = name,
        )
    }
}
