/*
 * Reads the phone number from a contact-pick result Intent and normalizes it. Both public methods
 * query the Intent's data URI through the Context's content resolver via getPhone. They then strip
 * spaces and rewrite or drop the country prefix.
 */
package kz.zalvafen.mfs.finance.impl.presentation.common

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import kz.zalvafen.mfs.common.presentation.ext.removeSpaces

class ContactPicker(
    private val context: Context
) {

    companion object {
        const val PHONE_MAX_LENGTH = 10
        const val PICK_CONTACT_REQUEST_CODE = 5
        const val PHONE_INPUT_AVAILABLE_CHARACTERS = "1234567890+-() "
        const val DEFAULT_COUNTRY_CODE = "7"
        private const val ITO_COUNTRY_CODE = "+7"
        private const val ALTERNATIVE_COUNTRY_CODE = "8"
    }

    /**
     * возвращает номер телефона с кодом страны 7
     */
    fun getPhoneOrNull(data: Intent?) = getPhone(data)?.let { getPhoneFormatted(it) }

    /**
     * возвращает номер телефона без +7
     */
    fun getPhoneWithoutCountryCodeOrNull(data: Intent?) =
        getPhone(data)?.let { getPhoneWithoutCountryCode(it) }

    /**
     * Returns the NUMBER column of the first row. It returns null when the Intent or its URI is
     * null, the query gives no cursor, or the cursor has no rows. The cursor is closed after
     * reading.
     */
    private fun getPhone(data: Intent?): String? {
        var phone: String? = null
        data?.data?.let { uri ->
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                phone = cursor.getString(columnIndex)
            }
            cursor?.close()
        }
        return phone
    }

    /*
        * '8' в начале номера заменяем на '7'
        * */
    private fun getPhoneFormatted(phoneNumber: String): String {
        val phone = phoneNumber.removeSpaces()
        // A leading "8" is replaced with "7". Otherwise a leading "+" is dropped, so
        // "+77011234567" becomes "77011234567".
        return if (phone.startsWith(ALTERNATIVE_COUNTRY_CODE)) {
            val phoneNumberWithoutCountryCode = phone.substring(1)
            DEFAULT_COUNTRY_CODE + phoneNumberWithoutCountryCode
        } else {
            phone.removePrefix("+")
        }
    }

    /**
     * Drops the two characters of "+7", otherwise just the first character, so "+7 701 123 45 67"
     * and "87011234567" both give "7011234567".
     */
    private fun getPhoneWithoutCountryCode(phone: String) = phone
        .removeSpaces()
        .let {
            if (it.startsWith(ITO_COUNTRY_CODE)) {
                it.substring(2)
            } else it.substring(1)
        }
}
