/*
 * Lets a screen pick a phone contact and read its number and name. The screen launches the intent
 * from createContactPickerIntent, then passes the returned result to extractPhoneAndName, which
 * queries the content resolver for the chosen row.
 */
package kz.talrevia.referral.program.impl.presentation.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult

class ReferralProgramInviteSender(private val context: Context) {

    fun createContactPickerIntent(): Intent {
        return Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    }

    fun extractPhoneAndName(result: ActivityResult): Pair<String?, String?> {
        // A cancelled or failed pick, or a result without a data URI, yields a pair of nulls.
        if (result.resultCode != Activity.RESULT_OK) return null to null

        val contactUri: Uri = result.data?.data ?: return null to null

        val cursor: Cursor? = context.contentResolver.query(
            contactUri,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )

        // Only the first row is read, and use closes the cursor. The pair holds the number first
        // and the name second, and a null cursor or empty result gives two nulls.
        return cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val name = it.getString(nameIndex)
                val number = it.getString(numberIndex)
                number to name
            } else {
                null to null
            }
        } ?: (null to null)
    }
}
