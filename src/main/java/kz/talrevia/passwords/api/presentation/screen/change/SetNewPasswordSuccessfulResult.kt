package kz.talrevia.passwords.api.presentation.screen.change

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the screen that opened the password change once the new password is set, with the
 * server's text to show.
 */
@Parcelize
data class SetNewPasswordSuccessfulResult(
    val message: String,
) : Parcelable
