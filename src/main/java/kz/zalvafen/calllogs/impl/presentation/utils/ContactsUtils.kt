/*
 * Reads every phone entry from the device contacts provider and turns each one into a Contact with
 * a "+"-prefixed number. getContacts queries the phone data table with no projection, filter or
 * sort order, then walks the cursor row by row. For each row it keeps only the digits, rewrites a
 * leading "87" to "77" and collects the result. A null or empty cursor gives an empty list.
 */
package kz.zalvafen.calllogs.impl.presentation.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import kz.zalvafen.calllogs.impl.domain.model.Contact

object ContactsUtils {
    fun getContacts(context: Context): List<Contact> {
        val list = mutableListOf<Contact>()
        val contentResolver: ContentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        try {
            if (cursor != null && cursor.count > 0) {
                val nameIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    val phoneNumber = cursor.getString(phoneIndex)
                    // Only digits are kept, so "+7 (700) 123-45-67" and "8 700 123 45 67" both
                    // become plain digit strings before the prefix check.
                    var formattedPhoneNumber = phoneNumber.filter { it.isDigit() }
                    // Local "87..." numbers are normalized to the international "77..." form
                    if (formattedPhoneNumber.startsWith("87"))
                        formattedPhoneNumber = formattedPhoneNumber.replaceFirst("87", "77")

                    // The "+" goes on last, so "8 (700) 123-45-67" becomes "+77001234567".
                    formattedPhoneNumber = "+$formattedPhoneNumber"
                    list.add(
                        Contact(
                            name = name,
                            phone = formattedPhoneNumber,
                        )
                    )
                }
            }
        } finally {
            // The cursor is closed once the loop ends or throws; a null cursor is skipped.
            cursor?.close()
        }
        return list
    }
}
