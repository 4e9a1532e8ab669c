package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the donor details screen once a recipient's new name is saved; message is the
 * server's text to show.
 */
@Parcelize
data class RecipientNameSavedSuccessDvo(
    val message: String,
) : Parcelable
