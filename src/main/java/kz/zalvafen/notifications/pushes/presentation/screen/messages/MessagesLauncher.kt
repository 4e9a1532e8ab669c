/*
 * Parcelable input for the messages screen, naming the category to load and a navigation fragment
 * key.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagesLauncher(
    val navigationFragmentKey: String,
    val categoryId: String
) : Parcelable
