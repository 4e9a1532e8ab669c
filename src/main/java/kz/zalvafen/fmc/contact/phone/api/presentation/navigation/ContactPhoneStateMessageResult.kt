package kz.zalvafen.fmc.contact.phone.api.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the screen that opened the contact phone flow once the contact phone is added,
 * changed or deleted; value is the server's text to show.
 */
@Parcelize
data class ContactPhoneStateMessageResult(
    val value: String,
) : Parcelable
