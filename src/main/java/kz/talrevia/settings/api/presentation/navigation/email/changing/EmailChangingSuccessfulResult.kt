package kz.talrevia.settings.api.presentation.navigation.email.changing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the screen that opened the e-mail flow once the new e-mail is confirmed; message is
 * the server's text to show.
 */
@Parcelize
data class EmailChangingSuccessfulResult(
    val message: String,
) : Parcelable
