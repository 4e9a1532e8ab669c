package kz.talrevia.settings.api.presentation.navigation.email.removal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the screen that opened the e-mail details once the e-mail is removed; message is
 * the server's text to show.
 */
@Parcelize
data class EmailRemovalSuccessfulResult(
    val message: String,
) : Parcelable
